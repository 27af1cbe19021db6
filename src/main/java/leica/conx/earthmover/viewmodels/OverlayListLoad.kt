/*
 * Fetches overlays, clears the loader before checking the result, then posts either the list or
 * the ErrorDo.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.OverlayEntity
import leica.conx.earthmover.models.ErrorDo

suspend fun HomeViewModel.loadOverlayList() {
    val data = getOverlayListUseCase.getAction()
    mLoader.postValue(false)
    when (data) {
        is List<*> -> overlaysList.postValue(data as List<OverlayEntity>)
        is ErrorDo -> mError.postValue(data)
    }
}
