// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import java.util.concurrent.CopyOnWriteArraySet

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

// The settings live on the plugin itself, so updateSettings runs its block on the plugin.
class LocationComponentPlugin {

    var enabled = false
    var pulsingEnabled = false
    var locationPuck: LocationPuck2D? = null

    val positionListeners = CopyOnWriteArraySet<OnIndicatorPositionChangedListener>()
    val bearingListeners = CopyOnWriteArraySet<OnIndicatorBearingChangedListener>()

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) = block()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.add(listener)
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.remove(listener)
    }

    // Stand-in helper: the puck moves to a new position, as the SDK's own location provider
    // would report it. Nothing calls this by itself.
    fun onLocationUpdated(point: Point) {
        if (enabled) positionListeners.forEach { it.onIndicatorPositionChanged(point) }
    }
}

val MapView.location: LocationComponentPlugin
    get() = plugins.getOrPut("location") { LocationComponentPlugin() } as LocationComponentPlugin
