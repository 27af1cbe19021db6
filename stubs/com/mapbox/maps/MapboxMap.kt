// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.style
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class MapboxMap(private val mapView: MapView) {

    // The camera, as the last setCamera calls left it.
    var center: Point? = null
    var zoom = 0.0

    private var loadedStyle: Style? = null

    fun getStyle() = loadedStyle

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it }
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) =
        loadStyle(style(styleUri) {}, onStyleLoaded)

    // The new style replaces the old one at once; the callback comes later on the main looper.
    fun loadStyle(styleExtension: StyleExtensionImpl, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val style = Style(styleExtension.styleUri)
        styleExtension.images.forEach { style.images[it.imageId] = it.bitmap }
        styleExtension.sources.forEach { style.sources[it.sourceId] = it }
        styleExtension.layers.forEach { style.layers[it.layerId] = it }
        loadedStyle = style
        Handler(Looper.getMainLooper()).post { onStyleLoaded?.onStyleLoaded(style) }
    }

    // Web Mercator with 512 px tiles, the camera center at the middle of the view.
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val (x, y) = project(coordinate)
        val (cx, cy) = project(center ?: coordinate)
        return ScreenCoordinate(mapView.width / 2.0 + x - cx, mapView.height / 2.0 + y - cy)
    }

    private fun project(point: Point): Pair<Double, Double> {
        val size = 512.0 * 2.0.pow(zoom)
        val lat = Math.toRadians(point.latitude())
        return Pair((point.longitude() + 180) / 360 * size, (1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2 * size)
    }
}

class CameraOptions(val center: Point?, val zoom: Double?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun build() = CameraOptions(center, zoom)
    }
}

data class ScreenCoordinate(val x: Double, val y: Double)

class MapboxStyleException(message: String) : RuntimeException(message)
