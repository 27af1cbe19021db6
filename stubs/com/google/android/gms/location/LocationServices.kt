// Stand-in for Google Play services' fused location (its provider lives in a device service that
// cannot run here): updates come from the platform LocationManager's GPS provider.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {

    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Each GPS fix is handed to the callback as a one-location result.
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper)
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
    }

    // Clients are made per call, so the callbacks' listeners are kept for all of them.
    private companion object {
        val listeners = HashMap<LocationCallback, LocationListener>()
    }
}
