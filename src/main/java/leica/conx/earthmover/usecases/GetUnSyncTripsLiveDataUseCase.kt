package leica.conx.earthmover.usecases

import kotlinx.coroutines.flow.Flow

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class GetUnSyncTripsLiveDataUseCase @Inject constructor(private val tripsRepository: TripsRepository) :
    BaseUseCase.NoParamUseCase<Flow<List<TripEntity>>> {
    override suspend fun getAction(): Flow<List<TripEntity>> {
        // Hands back the repository's Flow of unsynced trips for callers to observe, with no
        // connectivity check.
        return tripsRepository.getUnSyncedTripsData()
    }
}
