/*
 * Unit record whose uuid is an Int, not a String as in ProjectEntity.
 */
package leica.conx.earthmover.database.entites

data class UnitEntity(
    var uuid: Int = 0,
    var name: String? = null,
)
