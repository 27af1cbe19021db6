/*
 * Loads the materials. For a new trip, it reuses the saved selection if that selection is still in
 * the list. Otherwise it posts the list or the error.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.utils.PreferenceUtils

internal suspend fun HomeViewModel.getMaterialsListJob(isNewTrip: Boolean) {
    mLoader.postValue(false)
    val result = getMaterialsUseCase.getAction()
    if (isNewTrip) {
        val selectedMaterial = PreferenceUtils.getSelectedMaterialDO()
        if (selectedMaterial != null) {
            // The contains check depends on MaterialDo equality. On a match, only the selection is
            // posted and the list is not.
            if (result is ArrayList<*> && result.contains(selectedMaterial)) {
                mSelectedMaterialDO.postValue(selectedMaterial)
                return
            }
        }
    }
    // A result that is neither a list nor an ErrorDo posts nothing.
    if (result is ArrayList<*>) {
        materialList.postValue(result as ArrayList<MaterialDo>)
    } else if (result is ErrorDo) {
        mError.postValue(result)
    }
}
