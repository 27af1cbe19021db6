/*
 * Holds a material's url, uuid and value, read from JSON keys of the same names.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

data class Material(
    @SerializedName("url") var url: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("value") var value: String? = null,
)
