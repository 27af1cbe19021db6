/*
 * Room queries over the TRIPS table, where loadAt identifies a trip for lookup and sync. Unsynced
 * trips are read oldest first by loadAt and marked synced one at a time by loadAt, and all trips
 * can be reset to unsynced. The Flow variants emit again whenever Room sees the table change.
 */
package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import leica.conx.earthmover.database.entites.TripEntity

@Dao
abstract class TripsDao : BaseDao<TripEntity> {

    @Query("SELECT * FROM TRIPS")
    abstract fun getTrips(): MutableList<TripEntity>

    /**
     * Filters on dumpAt, while getTodayTripsLiveData filters on loadAt.
     */
    @Query("SELECT * FROM TRIPS where dumpAt >= :dumpAt")
    abstract fun getTodayTrips(dumpAt: Long): MutableList<TripEntity>

    @Query("DELETE FROM TRIPS")
    abstract fun deleteAllData(): Int

    /**
     * Returns the unsynced trip with the smallest loadAt, or null when none are left.
     */
    @Query("SELECT * FROM TRIPS WHERE isSynced = :isSynced order by loadAt LIMIT 1")
    abstract fun getUnSyncedTrip(isSynced:Boolean = false):TripEntity?

    @Query("SELECT * FROM TRIPS WHERE isSynced = :isSynced order by loadAt")
    abstract fun getUnSyncTripsLiveData(isSynced:Boolean = false): Flow<List<TripEntity>>

    /**
     * Every row with that loadAt is updated.
     */
    @Query("UPDATE TRIPS set isSynced = :isSynced WHERE loadAt = :loadAt")
    abstract fun updateTripSyncStatus(isSynced:Boolean =true,loadAt:Long):Int

    /**
     * Puts every trip back in the unsynced queue.
     */
    @Query("UPDATE TRIPS set isSynced = :isSynced")
    abstract fun unSyncAllTrips(isSynced:Boolean =false):Int

    @Query("SELECT * FROM TRIPS WHERE loadAt = :loadAt")
    abstract fun getRecentTrip(loadAt: Long): TripEntity?

    @Query("Delete FROM TRIPS WHERE (loadAt <> dumpAt)")
    abstract fun deleteInCompleteTrips():Int

    @Query("SELECT * FROM TRIPS where loadAt >= :loadAt")
    abstract fun getTodayTripsLiveData(loadAt: Long): Flow<List<TripEntity>>

    /**
     * Deletes rows whose loadAt is strictly below the argument, which is used as the cutoff as
     * given.
     */
    @Query("Delete FROM TRIPS WHERE loadAt< :currentTime")
    abstract fun deleteOldTrips(currentTime:Long):Int

}
