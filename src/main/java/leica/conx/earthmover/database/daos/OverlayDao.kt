/*
 * Room queries over OverlayEntity rows that track the chosen overlay through a selected flag of 1
 * or 0.
 */
package leica.conx.earthmover.database.daos

import androidx.room.Dao
import androidx.room.Query
import leica.conx.earthmover.database.entites.OverlayEntity

@Dao
abstract class OverlayDao : BaseDao<OverlayEntity> {

    @Query("SELECT * FROM OverlayEntity")
    abstract fun getOverlays(): MutableList<OverlayEntity>

    /**
     * Returns null when no row is flagged.
     */
    @Query("SELECT * FROM OverlayEntity where selected = 1")
    abstract fun getSelectedOverlay(): OverlayEntity?

    @Query("UPDATE OverlayEntity set selected = 0")
    abstract fun resetSelectedOverlay(): Int

    @Query("DELETE FROM OverlayEntity")
    abstract fun deleteAllData(): Int

    /**
     * Only sets flags, so calling resetSelectedOverlay first clears any earlier selection.
     */
    @Query("UPDATE OverlayEntity set selected = 1 WHERE layerId = :layerId")
    abstract fun setSelectedOverlay(layerId: String): Int

}
