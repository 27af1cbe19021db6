/*
 * Mutable project record: uuid is non-null, the other properties are nullable, and isSelected
 * starts as false.
 */
package leica.conx.earthmover.database.entites

data class ProjectEntity(
    var uuid: String = "",
    var name: String? = null,
    var url: String? = null,
    var isSelected: Boolean? = false,
    var rsyncModule: String? = null,
    var coordinateSystemUuid: String? = null,
)
