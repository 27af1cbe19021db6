/*
 * Sets a GeoJSON source's geometry to one point. Point.fromLngLat takes longitude first, which
 * matches this constructor's parameter order.
 */
package leica.conx.earthmover.ui.fragments

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class AddAnnotationSourceLambda(private val longitude: Double, private val latitude: Double) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(source: GeoJsonSource.Builder) {
        source.geometry(Point.fromLngLat(longitude, latitude))
    }
}
