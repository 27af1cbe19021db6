/*
 * String keys for UnitEntity's two properties, plus TABLE_NAME for the units table.
 */
package leica.conx.earthmover.database.entites

object UnitsEntityConstants {
    const val TABLE_NAME = "units"
    const val UUID = "uuid"
    const val NAME = "name"
}
