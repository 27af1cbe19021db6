package leica.conx.earthmover.usecases

import androidx.lifecycle.LiveData

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class GetTripsLiveDataUseCase @Inject constructor(private val tripsRepository: TripsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        // Hands back the repository's Flow of today's trips for callers to observe, without a
        // connectivity check.
        return tripsRepository.getTodayTripsFromDbLiveData()
    }
}
