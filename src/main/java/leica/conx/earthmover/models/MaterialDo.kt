package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

/**
 * Converters builds this by position, so the constructor order url, uuid, value, note matters.
 */
data class MaterialDo(
    @SerializedName("url") var url: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("note") var note: String? = null,
)
