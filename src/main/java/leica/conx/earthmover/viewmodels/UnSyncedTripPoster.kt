/*
 * Uploads one unsynced trip at a time and, after a successful response, asks the view model to
 * post trips again.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.models.PostTripDetailsResponseDo

class UnSyncedTripPoster(private val viewModel: HomeViewModel) {
    suspend fun run() {
        // A null trip means nothing is left to upload, so the chain stops here.
        val unsyncedTrip = viewModel.getUnSyncedTripDoUseCase.getAction() as TripEntity? ?: return
        val result = viewModel.postUnSyncedTripToConXUseCase.getAction(unsyncedTrip)
        if (result is PostTripDetailsResponseDo) {
            // Continue with the next unsynced trip
            viewModel.postTrips()
        }
    }
}
