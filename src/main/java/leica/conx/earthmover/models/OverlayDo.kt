/*
 * Carries one overlay layer mapped from JSON through Gson; isSelected reads the key is_selected,
 * defaults to false, and becomes null on an explicit JSON null.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverlayDo(
    @SerializedName("layer") var layer: String? = null,
    @SerializedName("layer_url") var layerUrl: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("tms_url") var tmsUrl: String? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = false,
) : Serializable
