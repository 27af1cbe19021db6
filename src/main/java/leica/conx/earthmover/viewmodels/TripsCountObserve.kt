/*
 * Collects trips as a flow, skipping consecutive equal lists, and posts each list's size, with
 * null counted as zero.
 */
package leica.conx.earthmover.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import leica.conx.earthmover.database.entites.TripEntity

suspend fun HomeViewModel.observeTripsCount() {
    (getTripsLiveDataUseCase.getAction() as Flow<List<TripEntity>?>).distinctUntilChanged().collect { data ->
        mTodayTripsCount.postValue(data?.size ?: 0)
    }
}
