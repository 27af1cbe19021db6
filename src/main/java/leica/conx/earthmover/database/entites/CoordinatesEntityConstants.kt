/*
 * Table and column names shared by CoordinatesEntity; CoordinatesDao's SQL repeats them as literal
 * text.
 */
package leica.conx.earthmover.database.entites

object CoordinatesEntityConstants {
    const val TABLE_NAME = "coordinates"
    const val time = "time"
    /**
     * The column is synced, while the entity property is isSynced.
     */
    const val isSynced = "synced"
    const val altitude = "altitude"
    const val direction = "direction"
    const val distance = "distance"
    const val latitude = "latitude"
    const val longitude = "longitude"
    const val velocity = "velocity"
    const val valid = "valid"
}
