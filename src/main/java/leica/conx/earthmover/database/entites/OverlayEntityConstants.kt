/*
 * Snake_case string keys matching each OverlayEntity property, plus TABLE_NAME for the overlays
 * table.
 */
package leica.conx.earthmover.database.entites

object OverlayEntityConstants {
    const val TABLE_NAME = "overlays"
    const val LAYER = "layer"
    const val LAYER_URL = "layer_url"
    const val NAME = "name"
    const val URL = "url"
    const val TMS_URL = "tms_url"
    const val SELECTED = "selected"
}
