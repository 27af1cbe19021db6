/*
 * Room row for one material in the Materials table, keyed by uuid, with optional url, value and
 * note text.
 */
package leica.conx.earthmover.database.entites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MaterialEntityConstants.TABLE_NAME)
data class MaterialEntity(
    @ColumnInfo(name = MaterialEntityConstants.UUID) @PrimaryKey var uuid:String ="",
    @ColumnInfo(name = MaterialEntityConstants.URL) var url:String? = null,
    @ColumnInfo(name = MaterialEntityConstants.VALUE) var value:String ? = null,
    @ColumnInfo(name = MaterialEntityConstants.NOTE) var note:String? = null,
)
