// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Geometry

// The source's data is the geometry it was built with.
class GeoJsonSource(val sourceId: String, val geometry: Geometry?) {

    class Builder(private val sourceId: String) {
        private var geometry: Geometry? = null

        fun geometry(value: Geometry) = apply { geometry = value }

        fun build() = GeoJsonSource(sourceId, geometry)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit) =
    GeoJsonSource.Builder(id).apply(block).build()
