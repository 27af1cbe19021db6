/*
 * Last known latitude, longitude, heading and time from JSON, with heading as an integer and time
 * left as a raw string; every field is nullable.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

data class LastPosition(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("heading")
    var heading: Int? = null,
    @SerializedName("time")
    var time: String? = null
)
