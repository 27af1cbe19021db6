/*
 * Shows one recorded trip, read from the fragment arguments under "entity". It fills in the date,
 * load and dump times, duration, distance and material name, and draws the route on a Mapbox map.
 * onViewCreated fills the text fields at once and asks HomeViewModel for the trip's coordinates
 * (keyed by loadAt) and its material. The observers then build the map when that data arrives. The
 * first point gets a green source marker and the last a red destination marker, each with a hidden
 * tip view that a tap on the marker shows or hides. The order matters: each marker must exist
 * before its tip is prepared, and viewAnnotationManager must be set before coordinates arrive.
 */
package leica.conx.earthmover.ui.fragments

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.AttributionDialogManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.databinding.HistoryDetailsBinding
import leica.conx.earthmover.databinding.TipviewBinding
import leica.conx.earthmover.ui.dialogs.CommonDialogs
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.DistanceUtils
import leica.conx.earthmover.utils.TimeUtils
import leica.conx.earthmover.viewmodels.HomeViewModel

@AndroidEntryPoint
class HistoryDetailsFragment : Hilt_HistoryDetailsFragment() {

    // ------------------ View Binding ------------------
    private lateinit var binding: HistoryDetailsBinding

    // ------------------ ViewModels ------------------
    private val homeViewModel: HomeViewModel by activityViewModels()

    // ------------------ Annotation Managers ------------------
    private lateinit var viewAnnotationManager: ViewAnnotationManager
    /**
     * Overwritten on every addAnnotation call, so it only holds the options of the most recent
     * marker.
     */
    private lateinit var pointAnnotationOptions: PointAnnotationOptions
    /**
     * Created on the first addAnnotation call and reused afterwards, so both markers live in the
     * same manager.
     */
    private var pointAnnotationManager: PointAnnotationManager? = null

    // ------------------ Annotations & Tips ------------------
    private lateinit var sourcePointAnnotation: PointAnnotation
    /**
     * Assigned only by addAnnotation, so reading it before the coordinate observer runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var destinationPointAnnotation: PointAnnotation
    /**
     * Both tip views start as GONE and are flipped by marker taps through toggleViewVisibility.
     */
    private lateinit var sourcePointTipAnnotation: View
    private lateinit var destinationPointTipAnnotation: View

    // ------------------ Data ------------------
    private var tripEntity: TripEntity? = null

    // ------------------ Lifecycle ------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, and keeps the binding for
        // every later view access.
        return HistoryDetailsBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get trip from arguments
        tripEntity = arguments?.serializable("entity")

        // Load trip details if available
        tripEntity?.let { trip ->
            homeViewModel.getListOfCoordinates(trip.loadAt)
            // The text fields are filled from the entity right away, while the map waits for the
            // coordinate LiveData.
            loadTripDetails(trip)
            // A null materialUuid is passed as an empty string rather than skipping the lookup.
            homeViewModel.getMaterialFromUUid(trip.materialUuid ?: "")
        }

        // Initialize other components
        initClickListeners()
        // initClickListeners runs first because it assigns viewAnnotationManager, which the
        // coordinate observer uses when preparing tips.
        initObservers()
        initUI()
    }

    // ------------------ Initialization ------------------

    private fun initClickListeners() {
        // The title doubles as a back button and goes through the activity's back dispatcher.
        binding.tvTitle.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewAnnotationManager = binding.mapView.viewAnnotationManager
    }

    private fun loadTripDetails(tripEntity: TripEntity) {
        with(binding) {
            tvDate.text = TimeUtils.getTimeFormatAccordingToUTC(
                "yyyy-MM-dd",
                tripEntity.loadAt
            )
            tvLoadTime.text = TimeUtils.getTimeFormatFromMilliseconds(
                "HH:mm:ss",
                tripEntity.loadAt
            )
            tvUnLoadTime.text = TimeUtils.getTimeFormatFromMilliseconds(
                "HH:mm:ss",
                tripEntity.dumpAt
            )
            // Duration is the difference of the two timestamps, e.g. loadAt 1000 and dumpAt 61000
            // give 60000 ms to format.
            tvDuration.text = TimeUtils.getTimeTextFromMilliseconds(
                tripEntity.dumpAt - tripEntity.loadAt
            )

            // When distance is null, tvDistance keeps whatever text the layout gives it.
            tripEntity.distance?.let { distance ->
                tvDistance.text = DistanceUtils.getDistanceText(distance)
            }
        }
    }

    /**
     * On API 33 and above it uses the typed getSerializable overload; below that, the `as? T` cast
     * yields null instead of throwing when the stored value has another type.
     */
    private inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getSerializable(key, T::class.java)
        else
            @Suppress("DEPRECATION") getSerializable(key) as? T

    /**
     * Takes longitude before latitude, matching Point.fromLngLat. Callers pass the first route
     * point, so the camera centers on the trip start at zoom 14.
     */
    private fun initMapView(longitude: Double, latitude: Double) {
        val cameraPosition = CameraOptions.Builder()
            .center(Point.fromLngLat(longitude, latitude))
            .zoom(14.0)
            .build()
        binding.mapView.getMapboxMap().setCamera(cameraPosition)
        binding.mapView.scalebar.isMetricUnits = true
        // Replaces the default attribution dialog so the attribution control opens CommonDialogs'
        // dialog instead.
        binding.mapView.attribution.setCustomAttributionDialogManager(object :
            AttributionDialogManager {
            override fun showAttribution(mapAttributionDelegate: MapAttributionDelegate) {
                CommonDialogs.showAttributionDialog(requireContext())
            }

            // Nothing needs releasing on stop, so this is left empty.
            override fun onStop() {
            }

        })
    }

    private fun initObservers() {
        // An empty list adds no markers and sets no camera, but the polyline call below still
        // runs. A one-point list puts both markers on the same spot.
        homeViewModel.handleListOfCoordinates.observe(viewLifecycleOwner) { pointList ->
            pointList?.firstOrNull()?.let { point ->
                addAnnotation(point.latitude(), point.longitude())
                // Must follow addAnnotation, since the tip reads sourcePointAnnotation's feature
                // id and icon height.
                prepareSourcePointAnnotations(point.latitude(), point.longitude())
                // The camera is only set when a first point exists, so an empty route leaves the
                // map at its default view.
                initMapView(point.longitude(), point.latitude())
            }

            // Add destination marker
            pointList?.lastOrNull()?.let { point ->
                addAnnotation(point.latitude(), point.longitude(), false)
                prepareDestinationPointAnnotations(point.latitude(), point.longitude())
            }

            // Draw polyline
            pointList?.let { drawPolyLine(it) }
        }
        homeViewModel.handleMaterialEntity.observe(viewLifecycleOwner) { entity ->
            binding.tvMaterialName.text = entity?.value
        }
    }

    /**
     * Each call creates a new polyline manager, so a second emission adds another line instead of
     * replacing the first.
     */
    private fun drawPolyLine(pointList: List<Point>) {
        val polylineAnnotationOptions = PolylineAnnotationOptions()
            .withPoints(pointList)
            .withLineColor("#1083FF")
            .withLineWidth(4.0)

        binding.mapView.annotations.createPolylineAnnotationManager()
            .create(polylineAnnotationOptions)
    }

    /**
     * isSource picks both the icon (green for source, red for destination) and which annotation
     * field is assigned.
     */
    private fun addAnnotation(latitude: Double, longitude: Double, isSource: Boolean = true) {
        if (pointAnnotationManager == null) {
            pointAnnotationManager = binding.mapView.annotations.createPointAnnotationManager()
        }

        // The icon anchor depends on trip distance (see getIconAnchorBasedOnDistance), so nearby
        // ends can be drawn apart.
        pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(longitude, latitude))
            .withIconImage(
                BitmapFactory.decodeResource(
                    resources,
                    if (isSource) R.drawable.marker_green else R.drawable.marker_red
                )
            )
            .withIconAnchor(getIconAnchorBasedOnDistance(isSource))

        // Create the annotation based on type
        if (isSource) {
            // The created annotation is kept so the click listener and the tip setup can match it
            // by identity and feature id.
            sourcePointAnnotation = pointAnnotationManager!!.create(pointAnnotationOptions)
        } else {
            destinationPointAnnotation = pointAnnotationManager!!.create(pointAnnotationOptions)
        }

        // Add click listener
        pointAnnotationManager!!.addClickListener(OnPointAnnotationClickListener { clickedAnnotation ->
            if (sourcePointAnnotation == clickedAnnotation) {
                // Any clicked annotation other than the source is treated as the destination.
                toggleViewVisibility(sourcePointTipAnnotation)
            } else {
                toggleViewVisibility(destinationPointTipAnnotation)
            }
            // Returning true reports the click as handled.
            true
        })
    }

    /**
     * Only a destination marker on a trip of 20 or less gets BOTTOM_LEFT, which puts the icon's
     * bottom-left corner on the point so it sits to the right. For example, 15.0 as destination
     * gives BOTTOM_LEFT, while 25.0, any source, or a null trip or distance gives BOTTOM.
     */
    private fun getIconAnchorBasedOnDistance(isSource: Boolean = true): IconAnchor {
        return tripEntity?.distance?.let { distance ->
            if (distance <= 20.0f && !isSource)
                IconAnchor.BOTTOM_LEFT
            else
                IconAnchor.BOTTOM
        } ?: IconAnchor.BOTTOM
    }

    private fun toggleViewVisibility(view: View) {
        // Uses GONE rather than INVISIBLE, so a hidden tip takes no space.
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * The tip is anchored at its bottom and offset by the marker bitmap's height so it sits above
     * the icon. The `!!` throws if the annotation has no bitmap.
     */
    private fun prepareSourcePointAnnotations(latitude: Double, longitude: Double) {
        val viewAnnotationOptions = ViewAnnotationOptions.Builder()
            .geometry(Point.fromLngLat(longitude, latitude))
            .associatedFeatureId(sourcePointAnnotation.featureIdentifier)
            .anchor(ViewAnnotationAnchor.BOTTOM)
            .offsetY(sourcePointAnnotation.iconImageBitmap?.height!!)
            .build()

        sourcePointTipAnnotation = viewAnnotationManager.addViewAnnotation(
            resId = R.layout.tipview,
            options = viewAnnotationOptions
        ).also { view ->
            TipviewBinding.bind(view).apply {
                // With no tripEntity the tip keeps the layout's default text.
                tripEntity?.let { trip ->
                    textNativeView.text = getString(
                        R.string.load_at,
                        TimeUtils.getTimeFormatFromMilliseconds("HH:mm:ss", trip.loadAt)
                    )
                }
            }
        }

        // Starts hidden and only appears when the source marker is tapped.
        sourcePointTipAnnotation.visibility = View.GONE
    }

    /**
     * Mirrors the source tip, but is tied to the destination annotation and shows the dump time.
     */
    private fun prepareDestinationPointAnnotations(latitude: Double, longitude: Double) {
        val viewAnnotationOptions = ViewAnnotationOptions.Builder()
            .geometry(Point.fromLngLat(longitude, latitude))
            .associatedFeatureId(destinationPointAnnotation.featureIdentifier)
            .anchor(ViewAnnotationAnchor.BOTTOM)
            .offsetY(destinationPointAnnotation.iconImageBitmap?.height!!)
            .build()

        destinationPointTipAnnotation = viewAnnotationManager.addViewAnnotation(
            resId = R.layout.tipview,
            options = viewAnnotationOptions
        ).also { view ->
            TipviewBinding.bind(view).apply {
                tripEntity?.let { trip ->
                    textNativeView.text = getString(
                        R.string.dump_at,
                        TimeUtils.getTimeFormatFromMilliseconds("HH:mm:ss", trip.dumpAt)
                    )
                }
            }
        }

        // Hidden until the destination marker is tapped.
        destinationPointTipAnnotation.visibility = View.GONE
    }

    /**
     * Colors and the back arrow come from AssetUtils rather than the layout, so they follow
     * whatever AssetUtils returns at runtime.
     */
    private fun initUI() {
        with(binding) {
            clTripDetails.setBackgroundColor(AssetUtils.getTripDetailsBackgroundColor())
            tvTitle.setBackgroundColor(AssetUtils.getFragmentTitleBackgroundColor())
            // Places the back-arrow drawable at the start of the title, with no drawables on the
            // other sides.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(AssetUtils.getHistoryItemDetailBackArrowAsset(), null),
                null,
                null,
                null
            )
            // Every label and value shares the title color from AssetUtils.
            tvTitle.setTextColor(AssetUtils.getFragmentTitleColor())
            tvDate.setTextColor(AssetUtils.getFragmentTitleColor())
            tvMaterialName.setTextColor(AssetUtils.getFragmentTitleColor())
            tvLoadTime.setTextColor(AssetUtils.getFragmentTitleColor())
            tvUnLoadTime.setTextColor(AssetUtils.getFragmentTitleColor())
            tvDuration.setTextColor(AssetUtils.getFragmentTitleColor())
            tvDistance.setTextColor(AssetUtils.getFragmentTitleColor())
            tvLoadTimeText.setTextColor(AssetUtils.getFragmentTitleColor())
            tvUnLoadTimeText.setTextColor(AssetUtils.getFragmentTitleColor())
            tvDurationText.setTextColor(AssetUtils.getFragmentTitleColor())
            tvDistanceText.setTextColor(AssetUtils.getFragmentTitleColor())
        }
    }
}
