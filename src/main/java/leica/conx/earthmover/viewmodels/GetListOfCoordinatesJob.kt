/*
 * Loads the coordinates recorded for a trip from startAt and posts them as Mapbox points, keeping
 * their order.
 */
package leica.conx.earthmover.viewmodels

import com.mapbox.geojson.Point

internal suspend fun HomeViewModel.getListOfCoordinatesJob(startAt: Long) {
    val listOfCoordinates = getCoordinatesForTripUseCase.getAction(startAt)
    val listOfPoints = mutableListOf<Point>()
    listOfCoordinates?.forEach { entity ->
        if (entity.longitude != null && entity.latitude != null) {
            listOfPoints.add(Point.fromLngLat(entity.longitude!!, entity.latitude!!))
        }
    }

    mListOfCoordinates.postValue(listOfPoints)
}
