/*
 * Read-only project record as the backend sends it, with snake_case property names that match the
 * JSON keys. Every field is nullable and defaults to null, so missing keys stay null.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

data class GetProjectNameResponseDo (

    @SerializedName("url") val url : String? = null,
    @SerializedName("uuid") val uuid : String? = null,
    @SerializedName("name") val name : String? = null,
    @SerializedName("rsync_module") val rsync_module : String? = null,
    @SerializedName("selected") val selected : Boolean? = null,
    @SerializedName("coordinate_system_uuid") val coordinate_system_uuid : String? = null
)
