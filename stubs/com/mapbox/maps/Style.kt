// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class Style(val styleUri: String) {

    val images = LinkedHashMap<String, Bitmap>()
    val sources = LinkedHashMap<String, GeoJsonSource>()
    val layers = LinkedHashMap<String, SymbolLayer>()

    fun removeStyleLayer(layerId: String) {
        layers.remove(layerId)
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
