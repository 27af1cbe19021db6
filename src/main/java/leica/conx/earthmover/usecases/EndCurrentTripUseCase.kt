/*
 * Closes the current trip by stamping the dump time and the given position, computing distance
 * over the coordinates recorded between load and dump times, then saving the trip. It returns the
 * saved trip, or null when no trip is current.
 */
package leica.conx.earthmover.usecases

import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.repositories.CoordinatesRepository
import leica.conx.earthmover.repositories.TripsRepository

class EndCurrentTripUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val coordinatesRepository: CoordinatesRepository
) : BaseUseCase.ParamUseCase<LatLng, TripEntity?> {
    override suspend fun getAction(params: LatLng): TripEntity? {
        val currentTrip = tripsRepository.getCurrentTrip()
        currentTrip?.let { trip ->
            trip.dumpAt = System.currentTimeMillis()
            trip.dumpLatitude = params.latitude
            trip.dumpLongitude = params.longitude
            // This must run after dumpAt is set, because the distance spans loadAt up to the new
            // dump time.
            trip.distance = coordinatesRepository.getDistanceStartAndEndTime(trip.loadAt, trip.dumpAt)
            tripsRepository.insertNewTripIntoDb(trip)
            return trip
        }

        return null
    }
}
