/*
 * Room row for one position sample in the coordinates table, keyed by its time value. Column names
 * come from CoordinatesEntityConstants, so the property isSynced maps to the column synced and
 * isValid maps to valid.
 */
package leica.conx.earthmover.database.entites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * DAO SQL uses the column names rather than the property names, for example synced = :isSynced.
 */
@Entity(tableName = CoordinatesEntityConstants.TABLE_NAME)
data class CoordinatesEntity(
    @ColumnInfo(name = CoordinatesEntityConstants.time) @PrimaryKey var time: Long? = 0,
    @ColumnInfo(name = CoordinatesEntityConstants.altitude) var altitude: Double? = 0.0,
    @ColumnInfo(name = CoordinatesEntityConstants.direction) var direction: Long? = 0,
    @ColumnInfo(name = CoordinatesEntityConstants.distance) var distance: Float? = 0.0F,
    @ColumnInfo(name = CoordinatesEntityConstants.latitude) var latitude: Double? = 0.0,
    @ColumnInfo(name = CoordinatesEntityConstants.longitude) var longitude: Double? = 0.0,
    @ColumnInfo(name = CoordinatesEntityConstants.isSynced) var isSynced: Boolean? = false,
    @ColumnInfo(name = CoordinatesEntityConstants.valid) var isValid: Boolean? = false,
    @ColumnInfo(name = CoordinatesEntityConstants.velocity) var velocity: Float =0f
)
