/*
 * Fetches nearby trucks and posts the named ones whose name differs from this unit's name. Errors
 * are only logged.
 */
package leica.conx.earthmover.viewmodels

import android.util.Log

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.NearByTruckResponseDO

internal suspend fun HomeViewModel.getNearByTrucksJob() {
    val value = getTrucksUseCase.getAction()
    if (value is NearByTruckResponseDO) {
        // If mUnitName holds no value, the comparison is against null, so only unnamed trucks are
        // removed.
        val filteredList =
            value.results.filter { nearByTruckDo -> nearByTruckDo.name != null && nearByTruckDo.name != mUnitName.value?.name }
        mNearByTrucks.postValue(filteredList)
    } else if (value is ErrorDo) {
        Log.e("postTicks", "Failed")
    }
}
