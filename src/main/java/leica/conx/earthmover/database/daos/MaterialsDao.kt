/*
 * Room queries over the Materials table that fetch one row by uuid, list every row or clear the
 * table, on top of BaseDao's writes.
 */
package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Query
import leica.conx.earthmover.database.entites.MaterialEntity

@Dao
abstract class MaterialsDao : BaseDao<MaterialEntity> {

    /**
     * Returns null when no row has that uuid.
     */
    @Query("SELECT * FROM Materials WHERE uuid = :uuid")
    abstract fun getMaterialFromUuid(uuid: String): MaterialEntity?

    @Query("SELECT * FROM Materials")
    abstract fun getMaterials(): MutableList<MaterialEntity>

    @Query("DELETE FROM Materials")
    abstract fun deleteAllData(): Int
}
