/*
 * Sets the saved trip-load time to zero, then deletes incomplete trips.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.utils.PreferenceUtils

internal suspend fun HomeViewModel.deleteIncompleteTripsJob() {
    PreferenceUtils.setTripLoadedAt(0)
    deleteIncompleteTripsUseCase.getAction()
}
