/*
 * Looks up a material by UUID and posts it only when it is found.
 */
package leica.conx.earthmover.viewmodels

internal suspend fun HomeViewModel.getMaterialFromUUidJob(uuid: String) {
    val materialEntity = getMaterialFromUUIDUseCase.getAction(uuid)
    if (materialEntity != null) {
        mMaterialEntity.postValue(materialEntity)
    }
}
