/*
 * Snake_case string keys for each TripEntity property, plus TABLE_NAME for the trips table; for
 * example, loadAt pairs with load_at and materialUuid with material_uuid.
 */
package leica.conx.earthmover.database.entites

object TripEntityConstants {
    const val TABLE_NAME = "trips"
    const val LOAD_AT = "load_at"
    const val LOAD_LATITUDE = "load_latitude"
    const val LOAD_LONGITUDE = "load_longitude"
    const val DUMP_AT = "dump_at"
    const val DUMP_LATITUDE = "dump_latitude"
    const val DUMP_LONGITUDE = "dump_longitude"
    const val SYNCED = "synced"
    const val MATERIAL_UUID = "material_uuid"
    const val DISTANCE = "distance"
}
