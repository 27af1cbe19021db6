/*
 * Holds one trip from loading to dumping, with times, positions, distance, material and a sync
 * flag.
 */
package leica.conx.earthmover.models

/**
 * Coordinates default to 0.0, not null.
 */
data class TripDo(var loadAt: Long = 0, var loadLatitude: Double? = 0.0, var loadLongitude: Double? = 0.0, var dumpAt: Long = 0
                  , var dumpLatitude: Double? = 0.0, var dumpLongitude: Double? = 0.0, var synced: Boolean? = false,
                  var distance: Float = 0.0f, var materialDo: MaterialDo? = null
)
