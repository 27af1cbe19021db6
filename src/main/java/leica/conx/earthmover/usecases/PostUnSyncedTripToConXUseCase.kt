package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class PostUnSyncedTripToConXUseCase @Inject constructor(
    private val tripsRepository: TripsRepository
) : BaseUseCase.ParamUseCase<TripEntity, String> {

    /**
     * Suspends until the repository call finishes and returns its String result unchanged. Nothing
     * about the trip is checked or altered here.
     */
    override suspend fun getAction(params: TripEntity): String {
        return tripsRepository.postTripDetailsToCOnX(params)
    }
}
