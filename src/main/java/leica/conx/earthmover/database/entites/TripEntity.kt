/*
 * Mutable, Serializable trip record pairing a load time and position with a dump time and
 * position, plus sync state, material and distance.
 */
package leica.conx.earthmover.database.entites

import java.io.Serializable

data class TripEntity(
    var loadAt: Long = 0,
    var loadLatitude: Double? = 0.0,
    var loadLongitude: Double? = 0.0,
    var dumpAt: Long = 0,
    var dumpLatitude: Double? = 0.0,
    var dumpLongitude: Double? = 0.0,
    var synced: Boolean? = false,
    var materialUuid: String? = "",
    var distance: Float? = 0.0F,
) : Serializable
