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
        currentTrip?.let { r ->
            r.dumpAt = System.currentTimeMillis()
            r.dumpLatitude = params.latitude
            r.dumpLongitude = params.longitude
            r.distance = coordinatesRepository.getDistanceStartAndEndTime(r.loadAt, r.dumpAt)
            // Saves the updated entity; the same object is returned.
            tripsRepository.insertNewTripIntoDb(r)
            return r
        }

        // No current trip: nothing is written.
        return null
    }
}
