/*
 * Starts a new trip at the given coordinates, recording it both as a preference timestamp and as
 * an unsynced trip row.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.utils.PreferenceUtils

class NewTripInserter(private val viewModel: HomeViewModel, private val latitude: Double, private val longitude: Double) {
    suspend fun run() {
        // One timestamp is used for both the preference and the trip, so the two stay matched.
        val timeStamp = System.currentTimeMillis()
        PreferenceUtils.setTripLoadedAt(timeStamp)
        val trip = TripEntity(timeStamp, latitude, loadLongitude = longitude, synced = false)
        viewModel.saveNewTripUseCase.getAction(trip)
    }
}
