// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

class ViewAnnotationManager(private val mapView: MapView) {

    // Each view annotation's view, a child of the MapView, with its options.
    val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(@LayoutRes resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        mapView.addView(view)
        annotations[view] = options
        return view
    }

    fun removeAllViewAnnotations() {
        annotations.keys.forEach { mapView.removeView(it) }
        annotations.clear()
    }
}
