/*
 * Describes a truck read from or written to JSON with Gson.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

/**
 * lastPosition starts as a new LastPosition rather than null, but an explicit JSON null still sets
 * it null.
 */
data class Truck(@SerializedName("url") var url: String? = null, @SerializedName("unit_id") var unitId: Int? = null,
                 @SerializedName("name") var name: String? = null, @SerializedName("last_position") var lastPosition: LastPosition? = LastPosition(),
                 @SerializedName("is_client") var isClient: Boolean? = null, @SerializedName("vehicle_type") var vehicleType: String? = null
)
