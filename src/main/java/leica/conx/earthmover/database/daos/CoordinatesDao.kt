package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Query
import leica.conx.earthmover.database.entites.CoordinatesEntity

@Dao
abstract class CoordinatesDao : BaseDao<CoordinatesEntity> {


    @Query("SELECT * FROM coordinates")
    abstract fun getCoordinates(): MutableList<CoordinatesEntity>


    /**
     * time is an INTEGER primary key, so in SQLite rowid equals time and this returns the latest
     * timestamp at or after startAt.
     */
    @Query("SELECT * FROM coordinates WHERE time >= :startAt order by rowid desc LIMIT 1")
    abstract fun getRecentRecord(startAt: Long): CoordinatesEntity?

    @Query("DELETE FROM coordinates")
    abstract fun deleteAllData(): Int

    @Query("SELECT * FROM coordinates WHERE synced = :isSynced")
    abstract fun getUnSyncedCoordinates(isSynced: Boolean = false): MutableList<CoordinatesEntity>

    /**
     * Matches rows by SQLite rowid, which is the time column here.
     */
    @Query("UPDATE coordinates set synced = :isSynced WHERE rowid in (:values)")
    abstract fun updateSyncStatus(isSynced: Boolean = true, values: MutableList<Long>): Int

    /**
     * BETWEEN includes both ends, so ticks at exactly startAt or dumpAt are counted.
     */
    @Query("SELECT * FROM coordinates WHERE time BETWEEN :startAt AND :dumpAt")
    abstract fun getCoordinatesBetweenStartAndEndTime(
        startAt:Long,dumpAt: Long
    ):List<CoordinatesEntity>

    @Query("Select SUM(distance) FROM coordinates WHERE time BETWEEN :startAt AND :dumpAt")
    abstract fun getTotalDistanceBetweenStartAndEndTime(
        startAt:Long,dumpAt: Long
    ):Float

    /**
     * Keeps 30 days of ticks, like the trips' cleanup: only rows more than 2592000000 ms (30 days)
     * older than currentTime go; a tick exactly 30 days old stays.
     */
    @Query("DELETE FROM coordinates WHERE (:currentTime - time) > 2592000000")
    abstract fun deleteOldTicks(currentTime:Long):Int

}
