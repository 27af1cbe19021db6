// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

class LocationPuck2D(
    val topImage: Drawable?,
    val bearingImage: Drawable?,
    val shadowImage: Drawable?,
    val scaleExpression: String?
)
