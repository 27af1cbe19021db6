/*
 * Configures a map style image by decoding the green marker drawable from the map fragment's
 * resources into a bitmap.
 */
package leica.conx.earthmover.ui.fragments

import android.graphics.BitmapFactory

import com.mapbox.maps.extension.style.image.ImageExtensionImpl

import leica.conx.earthmover.R

class AddAnnotationImageLambda(private val mapFragment: MapFragmentNew) : (ImageExtensionImpl.Builder) -> Unit {
    override fun invoke(image: ImageExtensionImpl.Builder) {
        // A new bitmap is decoded on every invoke, and nothing is cached between calls.
        image.bitmap(
            BitmapFactory.decodeResource(
                mapFragment.resources,
                R.drawable.marker_green
            )
        )
    }
}
