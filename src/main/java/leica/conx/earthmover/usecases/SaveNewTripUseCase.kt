/*
 * Inserts a new TripEntity through TripsRepository and returns the Long the repository gives back,
 * without checking or changing the trip.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class SaveNewTripUseCase @Inject constructor(
    private val tripsRepository: TripsRepository
) :  BaseUseCase.ParamUseCase<TripEntity, Long> {
    override suspend fun getAction(params: TripEntity): Long {
        return tripsRepository.insertNewTripIntoDb(params)
    }
}
