// Stand-in for Google Play services' fused location (its provider lives in a device service that
// cannot run here): updates come from the platform LocationManager's GPS provider.
package com.google.android.gms.location

class LocationRequest {

    var interval = 3600000L
    var fastestInterval = 600000L
    var priority = 102

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        @JvmStatic
        fun create() = LocationRequest()
    }
}
