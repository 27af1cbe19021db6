/*
 * Publishes the vehicle's new location to observers, then stores it through the coordinate use
 * case when connected.
 */
package leica.conx.earthmover.viewmodels

import android.location.Location

import leica.conx.earthmover.utils.PreferenceUtils

internal class UpdateVehicleLocationTask(private val viewModel: HomeViewModel, private val location: Location) {
    suspend fun run() {
        // postValue lets run be called off the main thread.
        viewModel.mCurrentLocation.postValue(location)
        // The coordinate is only saved while connected
        if (PreferenceUtils.getConnectionStatus())
            viewModel.coordinateUseCase.getAction(location)
    }
}
