/*
 * Keeps trip records in a local table through the DAO and uploads them to a remote API. The trip
 * in progress is found by the loaded-at time stored in preferences, and the material step updates
 * that same row. Today's lists use midnight of the current day as the lower bound. An upload
 * builds a request body from the entity and sends it with the stored access token. It marks the
 * trip synced by loadAt only when a response comes back, and returns failures as an ErrorDo
 * instead of throwing them.
 */
package leica.conx.earthmover.repositories

import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.UnknownHostException
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import leica.conx.earthmover.database.daos.TripsDao
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.models.PostTripDetailsResponseDo
import leica.conx.earthmover.models.TripDoBodyDo
import leica.conx.earthmover.network.LeicaConXApi
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.utils.TimeUtils

class TripsRepository @Inject constructor(private val leicaConXApi: LeicaConXApi,
                                          private val tripsDao: TripsDao) {

    fun insertNewTripIntoDb(tripEntity: TripEntity): Long{
        return tripsDao.insert(tripEntity)
    }

    /**
     * Returns null when no trip matches the stored loaded-at time, so callers can tell that apart
     * from the DAO's update result.
     */
    fun updateMaterialToTrip(materialsDo: MaterialDo): Int? {
        val currentTrip = tripsDao.getRecentTrip(PreferenceUtils.getTripLoadedAt())
        if (currentTrip != null) {
            currentTrip.materialUuid = materialsDo.uuid
            return tripsDao.update(currentTrip)
        }
        return null
    }

    fun getCurrentTrip(): TripEntity?{
        return tripsDao.getRecentTrip(PreferenceUtils.getTripLoadedAt())
    }

    fun getTrip(startAt: Long): TripEntity?{
        return tripsDao.getRecentTrip(startAt)
    }

    fun getTripsFromDb(): List<TripEntity>{
        return tripsDao.getTrips()
    }

    fun getTodayTripsFromDbLiveData(): Flow<List<TripEntity>>{
        // Start of today in the device time zone.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val timestamp = calendar.timeInMillis
        return tripsDao.getTodayTripsLiveData(timestamp)
    }

    /**
     * Uses the same midnight bound as the Flow variant but reads once. For example, at 14:30 the
     * bound is 00:00:00.000 of that day.
     */
    fun getTodayTripsFromDb(): List<TripEntity>{
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val timestamp = calendar.timeInMillis
        return tripsDao.getTodayTrips(timestamp)
    }


    fun deleteIncompleteTrips(): Int{
       return tripsDao.deleteInCompleteTrips()
    }

    fun getUnSyncedTripsData(): Flow<List<TripEntity>> {
        return tripsDao.getUnSyncTripsLiveData()
    }

    fun getUnSyncedTripDetailsFromDb(): TripEntity?{
        return tripsDao.getUnSyncedTrip()
    }

    fun removeOldTrips(): Int {
        // The current time is passed as the cutoff, and the DAO decides which trips count as old.
        return tripsDao.deleteOldTrips(System.currentTimeMillis())
    }

    suspend fun postTripDetailsToConX(tripEntity: TripEntity): Any?{
        try {
            // With no stored token nothing is sent and null is returned, which callers see as
            // different from an ErrorDo.
            val token = PreferenceUtils.getAccessToken() ?: return null
            val prefTokenFormat = "Token $token"
            val response: PostTripDetailsResponseDo? = leicaConXApi.postTrip(prefTokenFormat, getTripBodyDo(tripEntity = tripEntity))
            // Only a non-null response marks the trip synced, and the row is matched by its
            // loadAt.
            if (response != null){
                tripsDao.updateTripSyncStatus(loadAt = tripEntity.loadAt)
            }
            return response
        } catch (notConnected: UnknownHostException) {
            return ErrorDo(errorCode = HTTP_NOT_FOUND)
        }catch (ex: Exception) {
            return ErrorDo(errorMessage = ex.localizedMessage)
        }

    }

    /**
     * Both times are formatted in UTC as "yyyy-MM-dd HH:mm:ss", and an empty material uuid is sent
     * as null. The arguments are positional, so their order must match TripDoBodyDo's constructor.
     */
    private fun getTripBodyDo(tripEntity: TripEntity): TripDoBodyDo {
        val distance = tripEntity.distance
        val loadAt = TimeUtils.getTimeFormatAccordingToUTC("yyyy-MM-dd HH:mm:ss", tripEntity.loadAt)
        val dumpAt = TimeUtils.getTimeFormatAccordingToUTC("yyyy-MM-dd HH:mm:ss", tripEntity.dumpAt)
        val loadLatitude = tripEntity.loadLatitude
        val loadLongitude = tripEntity.loadLongitude
        val dumpLatitude = tripEntity.dumpLatitude
        val dumpLongitude = tripEntity.dumpLongitude
        val materialId = if (tripEntity.materialUuid.isNullOrEmpty()) null else tripEntity.materialUuid

        return TripDoBodyDo(
            loadAt,
        loadLatitude,
        loadLongitude,
        dumpAt,
        dumpLatitude,
        dumpLongitude,
        distance,
        materialId)
    }

}
