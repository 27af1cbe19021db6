/*
 * Loads trips and posts the list; a null result posts nothing.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.TripEntity

suspend fun HomeViewModel.loadTrips() {
    val data = getTripsUseCase.getAction() as List<TripEntity?>?
    data?.let {
        mTripsList.postValue(it)
    }
}
