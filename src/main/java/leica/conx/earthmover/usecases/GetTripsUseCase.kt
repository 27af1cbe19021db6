/*
 * Returns the trips repository's getTodayTripsFromDb result unchanged, with no connectivity check
 * or network call made here.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class GetTripsUseCase @Inject constructor(private val tripsRepository: TripsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        return tripsRepository.getTodayTripsFromDb()
    }
}
