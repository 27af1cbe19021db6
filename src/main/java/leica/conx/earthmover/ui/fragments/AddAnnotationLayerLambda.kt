/*
 * Styles a symbol layer to draw the style image named "green", anchored at its bottom edge so the
 * marker tip sits on the point.
 */
package leica.conx.earthmover.ui.fragments

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

object AddAnnotationLayerLambda : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.iconImage("green")
        layer.iconAnchor(IconAnchor.BOTTOM)
    }
}
