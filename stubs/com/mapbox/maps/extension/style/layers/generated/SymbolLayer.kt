// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

/**
 * These return nothing and take no Expression; the SDK's return the layer and also accept
 * Expressions.
 */
interface SymbolLayerDsl {
    fun iconImage(iconImage: String)
    fun iconSize(iconSize: Double)
    fun iconOffset(iconOffset: List<Double>)
    fun iconAnchor(iconAnchor: IconAnchor)
}

class SymbolLayer(val layerId: String, val sourceId: String) : SymbolLayerDsl {

    var iconImage: String? = null
    var iconSize: Double? = null
    var iconOffset: List<Double>? = null
    var iconAnchor: IconAnchor? = null

    override fun iconImage(iconImage: String) {
        this.iconImage = iconImage
    }

    override fun iconSize(iconSize: Double) {
        this.iconSize = iconSize
    }

    override fun iconOffset(iconOffset: List<Double>) {
        this.iconOffset = iconOffset
    }

    override fun iconAnchor(iconAnchor: IconAnchor) {
        this.iconAnchor = iconAnchor
    }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit) =
    SymbolLayer(layerId, sourceId).apply(block)
