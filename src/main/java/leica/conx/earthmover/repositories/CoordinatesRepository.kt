/*
 * Records device locations as coordinate rows in the local database and uploads unsynced rows to
 * ConX as an XML tick transaction. insertLocationIntoDb stores each fix with the distance from the
 * latest row of the current trip, read before the insert so it measures from the previous stored
 * point. postTicksToConX reads unsynced rows, builds the XML body, posts it, and only then marks
 * those rows synced by their time values, so a failed upload leaves them for a later attempt. The
 * other methods pass time-range and cleanup queries through to CoordinatesDao.
 */
package leica.conx.earthmover.repositories

import android.location.Location
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject
import leica.conx.earthmover.database.daos.CoordinatesDao
import leica.conx.earthmover.database.entites.CoordinatesEntity
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.network.LeicaConXApi
import leica.conx.earthmover.utils.PreferenceUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CoordinatesRepository @Inject constructor(
    private val leicaConXApi: LeicaConXApi,
    private val coordinatesDao: CoordinatesDao
) {

    private var preLocation: Location? = null
    fun getCoordinatesFromDb() = coordinatesDao.getCoordinates()

    fun insertLocationIntoDb(location: Location) {
        // Falls back to 0 when no trip is loaded or the trip has no stored point yet, so the first
        // fix of a trip adds no distance.
        val distanceTravelled = getRecentRecord()?.distanceTo(location) ?: 0F
        val altitude = location.altitude
        val lat = location.latitude
        val long = location.longitude
        // Rows are stamped with the wall clock at insert rather than the fix's own time, and this
        // value later identifies the row when it is marked synced.
        val time = System.currentTimeMillis()
        val speed = if (location.hasSpeed()) location.speed else 0F
        val isValid = isValidCoordinatePoint(location)

        val coordinatesEntity = CoordinatesEntity(
            time,
            altitude,
            0,
            distanceTravelled,
            lat,
            long,
            false,
            isValid,
            speed
        )
        coordinatesDao.insert(coordinatesEntity)
        preLocation = location
    }

    // A point counts as valid when its reported accuracy lies between 0 and 163 metres
    private fun isValidCoordinatePoint(location: Location) =
        location.accuracy >= 0 && location.accuracy <= 163F

    private fun getRecentRecord(): Location? {
        var location: Location? = null
        // A previous point is looked up only once a trip start time is stored; missing coordinates
        // in that row become 0.0.
        if (PreferenceUtils.getTripLoadedAt() >0){
            val recentRecord = coordinatesDao.getRecentRecord(PreferenceUtils.getTripLoadedAt())
            if (recentRecord != null)
            {
                location = Location("")
                location.latitude = recentRecord.latitude?:0.0
                location.longitude = recentRecord.longitude?:0.0
            }
        }
        return location
    }


    fun getDistanceStartAndEndTime(startAt: Long, dumpAt: Long): Float {
        return coordinatesDao.getTotalDistanceBetweenStartAndEndTime(startAt, dumpAt)
    }

    fun removeOldTicks() = coordinatesDao.deleteOldTicks(System.currentTimeMillis())


    fun getCoordinatesBetweenStartAndEndTime(startAt:Long, dumpAt: Long) = coordinatesDao.getCoordinatesBetweenStartAndEndTime(startAt,dumpAt)


    suspend fun postTicksToConX(): Any? {
        return try {
            // Returns null without touching the database when no token is stored or nothing is
            // unsynced.
            val accessToken = PreferenceUtils.getAccessToken() ?: return null
            val ticksRequestBody = getTicksRequestBody() ?: return null

            leicaConXApi.postTicks(
                "Token $accessToken", ticksRequestBody.first
            )
            // Ticks are matched back to their rows by time; a null time becomes 0.
            val listOfTickTimes = ticksRequestBody.second.map { it.time ?: 0 }
            coordinatesDao.updateSyncStatus(values = listOfTickTimes.toMutableList())
            "response_success"
        }catch (e: UnknownHostException) {
            // A host lookup failure maps to the not-found code; any other exception, including an
            // HTTP error from postTicks, carries its message instead.
            ErrorDo(HTTP_NOT_FOUND)
        }catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    private fun getTicksRequestBody(): Pair<RequestBody, List<CoordinatesEntity>>? {
        val coordinatesList = coordinatesDao.getUnSyncedCoordinates()
        return if (coordinatesList.isNullOrEmpty()){
            null
        }else {
            val body = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n" +
                    "<transaction\n" +
                    "\n" +
                    "xmlns=\"\"\n" +
                    "\n" +
                    "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n" +
                    "    <version>4.0</version>\n" +
                    "${getTicksXmlFormat(coordinatesList)}</transaction>"
            Pair(body.toRequestBody("text/plain".toMediaTypeOrNull()), coordinatesList)
        }
    }

    private fun getTicksXmlFormat(coordinatesList: List<CoordinatesEntity>?): StringBuffer {
        val coordinatesBuffer = StringBuffer()
        coordinatesList?.forEach {
            // Times go from milliseconds to whole seconds, e.g. 1700000000123 becomes 1700000000;
            // distance and altitude are truncated (12.7 gives 12), and the English locale writes
            // velocity 3.456 as 3.46 with a dot on any device.
            val data="<tick>\n\t<time>${(it.time ?: 0) / 1000}</time>\n" +
                    "\t<position>\n\t\t<latitude>${it.latitude}</latitude>\n\t\t<longitude>${it.longitude}</longitude>\n" +
                    "\t\t<valid>${it.isValid}</valid>\n\t</position>\n\t<sensors>\n\t\t<distance>${(it.distance ?: 0).toInt()}</distance>\n" +
                    "\t\t<velocity>${String.format(Locale.ENGLISH, "%.2f", it.velocity)}</velocity>\n\t\t<altitude>${(it.altitude ?: 0).toInt()}</altitude>\n" +
                    "\t\t<direction>${it.direction}</direction>\n\t</sensors>\n</tick>"
            coordinatesBuffer.append(data)
        }
        return coordinatesBuffer
    }

}
