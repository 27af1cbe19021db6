/*
 * Posts the selected overlay from the use case; a null result leaves mSelectedOverlay unchanged.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.OverlayEntity

suspend fun HomeViewModel.loadSelectedOverlay() {
    val data = getSelectedOverlayUseCase.getAction() as OverlayEntity?
    data?.let {
        mSelectedOverlay.postValue(it)
    }
}
