// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

class ViewAnnotationOptions(
    val geometry: Geometry?,
    val associatedFeatureId: String?,
    val anchor: ViewAnnotationAnchor?,
    val allowOverlap: Boolean?,
    val offsetY: Int?
) {

    class Builder {
        private var geometry: Geometry? = null
        private var associatedFeatureId: String? = null
        private var anchor: ViewAnnotationAnchor? = null
        private var allowOverlap: Boolean? = null
        private var offsetY: Int? = null

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }

        fun associatedFeatureId(associatedFeatureId: String?) = apply { this.associatedFeatureId = associatedFeatureId }

        fun anchor(anchor: ViewAnnotationAnchor?) = apply { this.anchor = anchor }

        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }

        fun offsetY(offsetY: Int?) = apply { this.offsetY = offsetY }

        fun build() = ViewAnnotationOptions(geometry, associatedFeatureId, anchor, allowOverlap, offsetY)
    }
}

/**
 * Only BOTTOM here; the Mapbox SDK enum also has TOP, CENTER, LEFT, RIGHT and corner anchors.
 */
enum class ViewAnnotationAnchor {
    BOTTOM
}
