// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class StyleExtensionImpl(
    val styleUri: String,
    val images: List<ImageExtensionImpl>,
    val sources: List<GeoJsonSource>,
    val layers: List<SymbolLayer>
) {

    class Builder(private val styleUri: String) {
        private val images = ArrayList<ImageExtensionImpl>()
        private val sources = ArrayList<GeoJsonSource>()
        private val layers = ArrayList<SymbolLayer>()

        operator fun ImageExtensionImpl.unaryPlus() {
            images.add(this)
        }

        /**
         * Only GeoJSON sources and symbol layers can be added here; the SDK's builder takes any
         * source or layer.
         */
        operator fun GeoJsonSource.unaryPlus() {
            sources.add(this)
        }

        operator fun SymbolLayer.unaryPlus() {
            layers.add(this)
        }

        fun build() = StyleExtensionImpl(styleUri, images, sources, layers)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit) =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
