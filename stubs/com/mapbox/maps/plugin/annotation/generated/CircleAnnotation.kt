// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class CircleAnnotation(val id: Long, val options: CircleAnnotationOptions)

class CircleAnnotationOptions {
    var point: Point? = null
    var circleRadius: Double? = null
    var circleSortKey: Double? = null
    var circleColor: String? = null
    var circleStrokeWidth: Double? = null
    var circleStrokeColor: String? = null

    fun withPoint(point: Point) = apply { this.point = point }

    fun withCircleRadius(circleRadius: Double) = apply { this.circleRadius = circleRadius }

    fun withCircleSortKey(circleSortKey: Double) = apply { this.circleSortKey = circleSortKey }

    fun withCircleColor(circleColor: String) = apply { this.circleColor = circleColor }

    fun withCircleStrokeWidth(circleStrokeWidth: Double) = apply { this.circleStrokeWidth = circleStrokeWidth }

    fun withCircleStrokeColor(circleStrokeColor: String) = apply { this.circleStrokeColor = circleStrokeColor }
}

class CircleAnnotationManager : AnnotationManager<CircleAnnotation, CircleAnnotationOptions>() {
    /**
     * No point is required here; the SDK throws when the options lack a geometry.
     */
    override fun build(id: Long, option: CircleAnnotationOptions) = CircleAnnotation(id, option)
}

/**
 * Takes no config, unlike the SDK's optional annotation config.
 */
fun AnnotationPlugin.createCircleAnnotationManager() = CircleAnnotationManager().also { managers.add(it) }
