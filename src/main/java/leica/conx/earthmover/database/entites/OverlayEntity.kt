/*
 * Mutable overlay record in which every property except layer is nullable, and isSelected starts
 * as false.
 */
package leica.conx.earthmover.database.entites

data class OverlayEntity(
    var layer: String = "",
    var layerUrl: String? = null,
    var name: String? = null,
    var url: String? = null,
    var tmsUrl: String? = null,
    var isSelected: Boolean? = false,
)
