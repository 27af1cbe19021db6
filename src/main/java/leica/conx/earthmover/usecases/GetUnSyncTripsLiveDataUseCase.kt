package leica.conx.earthmover.usecases

import androidx.lifecycle.LiveData

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class GetUnSyncTripsLiveDataUseCase @Inject constructor(private val tripsRepository: TripsRepository) :
    BaseUseCase.NoParamUseCase<LiveData<List<TripEntity>>> {
    override suspend fun getAction(): Any? {
        // Hands back the repository's LiveData of unsynced trips for callers to observe, with no
        // connectivity check.
        val unSyncedTripDetails = tripsRepository.getUnSyncedTripsData()
        return unSyncedTripDetails
    }
}
