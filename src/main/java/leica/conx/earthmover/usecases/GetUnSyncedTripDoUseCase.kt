/*
 * Returns the trips repository's getUnSyncedTripDetailsFromDb result as is, without a connectivity
 * check or any processing of the result.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.TripsRepository

class GetUnSyncedTripDoUseCase @Inject constructor(private val tripsRepository: TripsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        return tripsRepository.getUnSyncedTripDetailsFromDb()
    }
}
