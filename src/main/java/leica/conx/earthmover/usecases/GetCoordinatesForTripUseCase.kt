/*
 * Looks up a trip by id and returns the coordinates recorded between its load and dump times, or
 * null when no trip has that id.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.CoordinatesEntity
import leica.conx.earthmover.repositories.CoordinatesRepository
import leica.conx.earthmover.repositories.TripsRepository

class GetCoordinatesForTripUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val coordinatesRepository: CoordinatesRepository
) : BaseUseCase.ParamUseCase<Long, List<CoordinatesEntity>?> {
    override suspend fun getAction(params: Long): List<CoordinatesEntity>? {
        val trip = tripsRepository.getTrip(params)
        // A found trip returns the repository's list, which may be empty, rather than null.
        trip?.let { return coordinatesRepository.getCoordinatesBetweenStartAndEndTime(it.loadAt, it.dumpAt) }
        return null
    }

}
