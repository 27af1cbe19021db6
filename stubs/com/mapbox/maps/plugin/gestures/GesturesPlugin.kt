// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import java.util.concurrent.CopyOnWriteArraySet

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin {

    /**
     * Only stored here; no drag ever calls them, unlike the SDK.
     */
    val onMoveListeners = CopyOnWriteArraySet<OnMoveListener>()

    var focalPoint: ScreenCoordinate? = null

    fun addOnMoveListener(listener: OnMoveListener) {
        onMoveListeners.add(listener)
    }

    fun removeOnMoveListener(listener: OnMoveListener) {
        onMoveListeners.remove(listener)
    }
}

val MapView.gestures: GesturesPlugin
    get() = plugins.getOrPut("gestures") { GesturesPlugin() } as GesturesPlugin
