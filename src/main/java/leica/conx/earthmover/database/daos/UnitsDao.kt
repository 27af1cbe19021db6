/*
 * Room access to the Units table that lists all rows or clears it; single-row writes come from
 * BaseDao.
 */
package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Query
import leica.conx.earthmover.database.entites.UnitEntity

@Dao
abstract class UnitsDao : BaseDao<UnitEntity> {
    @Query("SELECT * FROM Units")
    abstract fun getUnits():MutableList<UnitEntity>

    @Query("DELETE FROM Units")
    abstract fun deleteAllData():Int
}
