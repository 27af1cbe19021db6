// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotation(val id: Long, val points: List<Point>, val lineColor: String?, val lineWidth: Double?)

class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
    var lineColor: String? = null
    var lineWidth: Double? = null

    fun withPoints(points: List<Point>) = apply { this.points = points }

    fun withLineColor(lineColor: String) = apply { this.lineColor = lineColor }

    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
}

class PolylineAnnotationManager : AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>() {
    /**
     * Options without points give an annotation here; the SDK throws when no geometry was set.
     */
    override fun build(id: Long, option: PolylineAnnotationOptions) =
        PolylineAnnotation(id, option.points, option.lineColor, option.lineWidth)
}

fun AnnotationPlugin.createPolylineAnnotationManager() = PolylineAnnotationManager().also { managers.add(it) }
