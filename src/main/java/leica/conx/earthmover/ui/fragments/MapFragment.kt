/*
 * Shows the device's current position on a Mapbox map once a connection and pairing are both
 * active, and otherwise hides the map behind a prompt. Locations arrive through the
 * activity-scoped HomeViewModel, are cached in currentLat and currentLng, and are drawn as an icon
 * symbol by reloading the map style. The isCameraAdjusted flag is shared by the location observer,
 * the pan listener and the recenter button: the first fix centres the camera, a user pan keeps it
 * from being moved again, and the recenter button clears the flag to jump back to the last fix.
 */
package leica.conx.earthmover.ui.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import dagger.hilt.android.AndroidEntryPoint
import leica.conx.earthmover.R
import leica.conx.earthmover.databinding.MapBoxLayoutBinding
import leica.conx.earthmover.utils.LogUtils
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.viewmodels.HomeViewModel

@AndroidEntryPoint
class MapFragment : Hilt_MapFragment() {

    /**
     * The icon id and the source id are referenced both where they are added and by the symbol
     * layer, so they must match across the style for the marker to render.
     */
    companion object {
        private const val SOURCE_ID = "source_id"
        private const val LAYER_ID = "layer_id"
        private const val BLUE_ICON_ID = "blue"
    }

    /**
     * Scoped to the activity, so this fragment sees the same location stream and material loading
     * as other screens of that activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var binding: MapBoxLayoutBinding
    private var circleAnnotationManager: CircleAnnotationManager? = null
    /**
     * Stays null until the first location arrives; while either coordinate is null, recenterMap
     * does nothing.
     */
    private var currentLat : Double? = null
    private var currentLng : Double? = null
    /**
     * True once the camera was auto-centred or the user panned; while true, new fixes move the
     * marker but not the camera.
     */
    private var isCameraAdjusted : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapBoxLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The move listener is attached only after the style has finished loading.
        binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11") {
            binding.mapView.gestures.addOnMoveListener(onMoveListener)
        }
        initObservers()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.ivRecenter.setOnClickListener {
            // Clearing the flag first is required, otherwise recenterMap would skip the camera
            // move after any pan.
            isCameraAdjusted = false
            recenterMap()
        }
        binding.btnLoad.setOnClickListener {
            homeViewModel.getMaterialsList()
        }
        handleUiControls()
    }

    private fun handleUiControls() {
        val isConnected = PreferenceUtils.getConnectionStatus()
        // The map and its controls appear only when both stored flags are true; any other
        // combination shows the prompt instead.
        if (isConnected && PreferenceUtils.getPairingStatus()) {
            binding.tvActivateConnection.visibility = View.GONE
            binding.mapView.visibility = View.VISIBLE
            binding.ivRecenter.visibility = View.VISIBLE
            binding.btnLoad.visibility = View.VISIBLE
        } else {
            binding.tvActivateConnection.visibility = View.VISIBLE
            // A missing pairing takes precedence, so an unpaired device gets the pairing prompt
            // even if it is not connected.
            binding.tvActivateConnection.text = if (!PreferenceUtils.getPairingStatus())
                getString(R.string.please_pair_device) else getString(R.string.please_activate_connection)
            binding.mapView.visibility = View.GONE
            binding.ivRecenter.visibility = View.GONE
            binding.btnLoad.visibility = View.GONE
        }
    }

    private fun initObservers() {
        homeViewModel.currentLocation.observe(viewLifecycleOwner){
            currentLat = it.latitude
            currentLng = it.longitude
            LogUtils.showErrorLog("MapFragment: ${it.latitude}, ${it.longitude}")

            addAnnotationToMap(it.latitude, it.longitude)
        }
    }

    /**
     * Deletes the circles of the previous manager before creating a new one, so only the latest
     * circle from this method stays visible; errors are logged rather than thrown.
     */
    private fun addAnnotations(latitude : Double, longitude : Double) {
        try {
            circleAnnotationManager?.deleteAll()
            recenterMap()
            circleAnnotationManager =
                binding.mapView.annotations.createCircleAnnotationManager()
            val circleAnnotationOptions: CircleAnnotationOptions =
                CircleAnnotationOptions()
                    .withPoint(Point.fromLngLat(longitude, latitude))
                    .withCircleRadius(12.0)
                    .withCircleSortKey(122.0)
                    .withCircleColor("#ee4e8b")
                    .withCircleStrokeWidth(2.0)
                    .withCircleStrokeColor("#ffffff")
            circleAnnotationManager?.create(circleAnnotationOptions)

        } catch (e: Exception) {
            LogUtils.showErrorLog("Error while adding marker on map: ${e.message}")
        }
    }

    /**
     * Any pan sets the flag so that later location updates stop pulling the camera away from where
     * the user moved it.
     */
    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            isCameraAdjusted = true
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            isCameraAdjusted = true
            // Returning false leaves the gesture unconsumed, so the map still pans normally.
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {

        }
    }

    private fun recenterMap() {
        // Uses the last cached fix, not a fresh one; before any fix has arrived, the button has no
        // effect.
        if (currentLat != null && currentLng != null) {
            val mapboxMap = binding.mapView.getMapboxMap()
            // This method does not set the flag again, so the next location update also recentres
            // once and then sets it.
            if (!isCameraAdjusted) {
                val cameraOptions = CameraOptions.Builder()
                    .center(
                        Point.fromLngLat(
                            currentLng!!,
                            currentLat!!
                        )
                    )
                    .zoom(16.0)
                    .build()
                mapboxMap.setCamera(cameraOptions)
            }
        }
    }

    private fun addAnnotationToMap(latitude: Double, longitude: Double) {
        try {
            val mapboxMap = binding.mapView.getMapboxMap()
            // Only the first fix after start or after a recenter tap moves the camera; for
            // example, lat 47.4 and lng 9.6 become Point.fromLngLat(9.6, 47.4) at zoom 16, because
            // the point takes longitude first.
            if (!isCameraAdjusted) {
                val cameraOptions = CameraOptions.Builder()
                    .center(Point.fromLngLat(longitude, latitude))
                    .zoom(16.0)
                    .build()
                mapboxMap.setCamera(cameraOptions)
                isCameraAdjusted = true
            }
            // Load the style
            mapboxMap.loadStyle(
                style("mapbox://styles/mapbox/streets-v11") {
                    // Add the blue icon image
                    +image(BLUE_ICON_ID) {
                        // Decode the icon from resources
                        val icon = BitmapFactory.decodeResource(resources, R.drawable.marker_map_icon)
                        bitmap(icon)
                    }

                    // Add the GeoJSON source with coordinates
                    +geoJsonSource(SOURCE_ID) {
                        geometry(Point.fromLngLat(longitude, latitude))
                    }

                    // Add the symbol layer with the blue icon at the specified coordinates
                    +symbolLayer(LAYER_ID, SOURCE_ID) {
                        iconImage(BLUE_ICON_ID)
                        // Anchoring at the bottom puts the icon's lower edge, not its centre, on
                        // the coordinate.
                        iconAnchor(IconAnchor.BOTTOM)
                    }
                }
            )
        } catch (e: MapboxStyleException) {
            LogUtils.showErrorLog("Error while adding marker on map addAnnotationToMap(): ${e.message}")
        } catch (e : Exception) {
            LogUtils.showErrorLog("Exception Error while adding marker on map addAnnotationToMap(): ${e.message}")
        }
    }

}
