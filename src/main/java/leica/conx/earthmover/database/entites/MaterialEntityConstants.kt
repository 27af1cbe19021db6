/*
 * Table and column names for MaterialEntity, matching the literal names in MaterialsDao's queries.
 */
package leica.conx.earthmover.database.entites

object MaterialEntityConstants {
    const val TABLE_NAME = "Materials"
    const val UUID = "uuid"
    const val URL = "url"
    const val VALUE  = "value"
    const val NOTE = "note"
}
