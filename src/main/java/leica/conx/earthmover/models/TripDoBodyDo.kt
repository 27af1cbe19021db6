/*
 * Carries a trip as a Gson-mapped JSON body, with load and dump times as strings and the material
 * reduced to a single identifier string.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

data class TripDoBodyDo(@SerializedName("load_at") var loadAt: String = "",
                        @SerializedName("load_latitude") var loadLatitude: Double?= 0.0,
                        @SerializedName("load_longitude") var loadLongitude: Double?= 0.0,
                        @SerializedName("dump_at") var dumpAt: String = "",
                        @SerializedName("dump_latitude") var dumpLatitude: Double ?= 0.0,
                        @SerializedName("dump_longitude") var dumpLongitude: Double ?= 0.0,
                        @SerializedName("distance") var distance: Float? = 0.0f,
                        @SerializedName("material") var materialUuid: String?= null)
