/*
 * Gson target for a trip result: two URLs, material, uuid, distance, load and dump coordinates
 * with their times, and creation time. Every parameter has a default, so Kotlin emits a no-arg
 * constructor and keys absent from the JSON keep these defaults.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings and are never parsed here; material starts as an empty Material
 * rather than null.
 */
data class PostTripDetailsResponseDo(
        @SerializedName("url") var url: String? = null,
        @SerializedName("route_url") var routeUrl: String? = null,
        @SerializedName("material") var material: Material? = Material(),
        @SerializedName("uuid") var uuid: String? = null,

        @SerializedName("distance") var distance: Double? = null,

        @SerializedName("load_latitude") var loadLatitude: Double? = null,
        @SerializedName("load_longitude") var loadLongitude: Double? = null,
        @SerializedName("load_at") var loadAt: String? = null,

        @SerializedName("dump_latitude") var dumpLatitude: Double? = null,
        @SerializedName("dump_longitude") var dumpLongitude: Double? = null,
        @SerializedName("dump_at") var dumpAt: String? = null,

        @SerializedName("created_at") var createdAt: String? = null
)
