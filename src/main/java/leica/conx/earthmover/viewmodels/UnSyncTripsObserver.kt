/*
 * Keeps the unsynced trip count current by collecting the trips flow, where distinctUntilChanged
 * skips repeated identical lists.
 */
package leica.conx.earthmover.viewmodels

import kotlinx.coroutines.flow.distinctUntilChanged

class UnSyncTripsObserver(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.getUnSyncTripsLiveDataUseCase
            .getAction().distinctUntilChanged().collect(UnSyncTripsCountCollector(viewModel))
    }
}
