// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor {
    BOTTOM,
    BOTTOM_LEFT
}
