/*
 * Ends the current trip at the given position, then loads the current trip again. Only if a trip
 * comes back does it reset the load time, post the trip, and call the cleanup and trip posting.
 */
package leica.conx.earthmover.viewmodels

import com.google.android.gms.maps.model.LatLng

import leica.conx.earthmover.utils.PreferenceUtils

internal suspend fun HomeViewModel.endTripJob(latitude: Double, longitude: Double) {
    endCurrentTripUseCase.getAction(LatLng(latitude, longitude))
    val value = getCurrentTripUseCase.getAction()
    if (value != null) {
        PreferenceUtils.setTripLoadedAt(0)
        mTripDetails.postValue(value)
        deleteOldTripsAndTicks()
        postTrips()
    }
}
