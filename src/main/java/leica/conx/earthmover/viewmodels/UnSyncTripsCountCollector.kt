/*
 * Turns each emitted list of unsynced trips into a count posted to the view model; a null list
 * counts as zero.
 */
package leica.conx.earthmover.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import leica.conx.earthmover.database.entites.TripEntity

class UnSyncTripsCountCollector(private val viewModel: HomeViewModel): FlowCollector<List<TripEntity>?> {
    override suspend fun emit(value: List<TripEntity>?) {
        viewModel.mUnSyncTripsCount.postValue(value?.size ?: 0)
    }
}
