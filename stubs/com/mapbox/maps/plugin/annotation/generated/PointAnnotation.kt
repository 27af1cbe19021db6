// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/**
 * Fields are fixed here; in the SDK they can be changed and applied with the manager's update.
 */
class PointAnnotation(
    val id: Long,
    val point: Point,
    val iconImageBitmap: Bitmap?,
    val iconAnchor: IconAnchor?,
    val data: JsonElement?
) {
    val featureIdentifier = id.toString()
}

class PointAnnotationOptions {
    var point: Point? = null
    var iconImageBitmap: Bitmap? = null
    var iconAnchor: IconAnchor? = null
    var data: JsonElement? = null

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap) = apply { iconImageBitmap = iconImage }

    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }

    fun withData(data: JsonElement) = apply { this.data = data }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager : AnnotationManager<PointAnnotation, PointAnnotationOptions>() {

    val clickListeners = ArrayList<OnPointAnnotationClickListener>()

    /**
     * A missing point throws NullPointerException here, not the SDK's annotation exception.
     */
    override fun build(id: Long, option: PointAnnotationOptions) =
        PointAnnotation(id, option.point!!, option.iconImageBitmap, option.iconAnchor, option.data)

    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)

    // Stand-in helper: a tap on the annotation. Listeners are asked in order until one consumes it.
    fun click(annotation: PointAnnotation) =
        annotation in annotations && clickListeners.toList().any { it.onAnnotationClick(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager().also { managers.add(it) }
