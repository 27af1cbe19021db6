// Stand-in for Google Play services' fused location (its provider lives in a device service that
// cannot run here): updates come from the platform LocationManager's GPS provider.
package com.google.android.gms.location

import android.location.Location

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult(val locations: List<Location>)
