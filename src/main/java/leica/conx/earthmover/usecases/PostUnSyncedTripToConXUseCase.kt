package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class PostUnSyncedTripToConXUseCase @Inject constructor(
    private val tripsRepository: TripsRepository
) : BaseUseCase.ParamUseCase<TripEntity, Any?> {

    /**
     * Suspends until the repository call finishes and returns its result unchanged. Nothing
     * about the trip is checked or altered here.
     */
    override suspend fun getAction(params: TripEntity): Any? {
        return tripsRepository.postTripDetailsToConX(params)
    }
}
