/*
 * Runs a map screen for a load-and-unload trip cycle. Load starts a trip at the latest location
 * and then either lists materials, when paired, or goes straight to the unload state. The picker
 * and Confirm attach a material to the running trip. Unload ends the trip, drops a red pin and,
 * two seconds later, returns to the map with nearby trucks. State comes from the activity-scoped
 * HomeViewModel through LiveData observers, while PreferenceUtils holds the connection status,
 * pairing flag, saved material and load time that decide which controls show. One lazily created
 * PointAnnotationManager draws both trip pins and truck markers, kept in separate lists so either
 * group can be cleared alone.
 */
package leica.conx.earthmover.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.AttributionDialogManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.torvefen.valuepicker.model.Orientation
import com.torvefen.valuepicker.model.PickerItem
import com.torvefen.valuepicker.model.Size

import dagger.hilt.android.AndroidEntryPoint

import leica.conx.earthmover.R
import leica.conx.earthmover.databinding.MapBoxLayoutBinding
import leica.conx.earthmover.databinding.TipviewTruckBinding
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.models.TripDo
import leica.conx.earthmover.models.Truck
import leica.conx.earthmover.ui.adapters.MaterialsAdapter
import leica.conx.earthmover.ui.dialogs.CommonDialogs
import leica.conx.earthmover.utils.AppConstants
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.LogUtils
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.utils.TimeUtils
import leica.conx.earthmover.viewmodels.HomeViewModel
import java.net.HttpURLConnection.HTTP_NOT_FOUND

@AndroidEntryPoint
class MapFragmentNew : Hilt_MapFragmentNew() {

    /**
     * Scoped to the host activity, so these observers see the same LiveData that the activity and
     * other screens update, and trip state outlives this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Material picked in the picker, pushed by the view model, or restored from the running trip;
     * Confirm does nothing while this is null.
     */
    private var selectedMaterial: MaterialDo? = null

    /**
     * Unit id of the truck whose tooltip is open, or null; it survives clearTrucks so a redrawn
     * truck list reopens the same tooltip.
     */
    private var clickedAnnotationId: Int? = null

    private var materialsAdapter: MaterialsAdapter? = null

    /**
     * Once true, addAnnotationToMap stops moving the camera; the recenter button sets it back to
     * false.
     */
    private var isCameraAdjusted = false

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: MapBoxLayoutBinding

    /**
     * Created by the first addAnnotation call and then reused, so its click listener is registered
     * only once.
     */
    private var pointAnnotationManager: PointAnnotationManager? = null

    /**
     * Fetched when the first truck tooltip is added; until then clearTrucks skips removing view
     * annotations.
     */
    private var viewAnnotationManager: ViewAnnotationManager? = null

    /**
     * Tooltip views, each tagged with its truck's unitId so the annotation click listener can
     * match them.
     */
    private val truckTipViewAnnotations = ArrayList<View>()

    /**
     * Truck markers, kept apart from pins so clearTrucks and clearAnnotations each delete only
     * their own group.
     */
    private val truckAnnotations = ArrayList<PointAnnotation>()

    private val pinAnnotations = ArrayList<PointAnnotation>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without a parent and returned as the fragment's view.
        binding = MapBoxLayoutBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initClickListeners, which ends by requesting the running
        // trip, so that result reaches the handleCurrentTripDo observer. initUI may draw cached
        // trucks after the map style load has been started.
        initObservers()
        initClickListeners()
        onMapReady()
        initUI()
    }

    private fun initClickListeners() {
        binding.ivRecenter.setOnClickListener {
            // Clearing the flag lets the next addAnnotationToMap move the camera again.
            isCameraAdjusted = false
            recenterMap()
        }

        binding.btnUnLoad.setOnClickListener {
            // With no known location, the tap does nothing and the Unload button stays visible.
            val location = homeViewModel.getLatestLocation()
            if (location != null) {

                homeViewModel.endTrip(
                    location.latitude,
                    location.longitude
                )
                homeViewModel.updateVehicleLocation(location)

                binding.btnUnLoadLayout.visibility = View.INVISIBLE
                // Removes the start-marker layer that addAnnotationToMap adds to the style; when
                // no style is loaded, getStyle returns null and the removal is skipped.
                binding.mapView.getMapboxMap().getStyle()?.removeStyleLayer(LAYER_ID_START)
                implementUnLoad(
                    location.latitude,
                    location.longitude
                )

            }
        }

        binding.ivMapBoxLogo.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.MAPBOX_REDIRECT_URL))
            // Both catch branches show the same toast, so any failure to start the browser leaves
            // the user on this screen.
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireActivity(), "No application that can handle this link found", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(requireActivity(), "No application that can handle this link found", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnLoad.setOnClickListener {
            val location = homeViewModel.getLatestLocation()
            if (location != null) {

                // A trip record is created at the current position before the material is known.
                homeViewModel.insertNewTripIntoDb(
                    location.latitude,
                    location.longitude
                )

                homeViewModel.updateVehicleLocation(location)
                // When paired, the fetched list arrives through the handleMaterialList observer,
                // which opens the picker. Otherwise the green pin is drawn and the unload state
                // shows at once, labelled with the no-material text.
                if (PreferenceUtils.getPairingStatus()) {
                    homeViewModel.getMaterialsList(true)
                } else {
                    showSourceAnnotation()
                    showUnloadOptions(getString(R.string.no_material))
                }
            }
        }

        binding.btnMaterialName.setOnClickListener {

            // The check compares the displayed label, so an unpaired trip, whose label is the
            // no-material text, cannot reopen the picker.
            if (binding.btnMaterialName.text.toString() == getString(R.string.no_material)) {
                return@setOnClickListener
            }

            homeViewModel.getMaterialsList()
        }

        binding.btnConfirm.setOnClickListener {
            val material = selectedMaterial
            if (material != null) {

                // A resumed trip already has its green pin from the handleCurrentTripDo observer,
                // so a second one is added only when no pin exists.
                if (pinAnnotations.isEmpty()) {
                    showSourceAnnotation()
                }

                homeViewModel.updateMaterialForCurrentTrip(material)
                // Saving the material in preferences is what makes a later back press reload the
                // running trip instead of leaving the screen.
                PreferenceUtils.setSelectedMaterialDO(material)
                showUnloadOptions(material.value)
            }
        }

        // The cases are checked in order. With Load or Unload visible, the activity finishes. With
        // a saved material, or a load time above zero while the picker is closed, the running trip
        // is reloaded. With the picker open, the load time is cleared and the map returns.
        // Otherwise the callback disables itself.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    if (binding.btnUnLoadLayout.visibility == View.VISIBLE ||
                        binding.btnLoad.visibility == View.VISIBLE
                    ) {
                        requireActivity().finish()
                        return
                    }

                    if (PreferenceUtils.getSelectedMaterialDO() != null) {
                        homeViewModel.getCurrentRunningTrip()
                        return
                    }

                    if ((PreferenceUtils.getTripLoadedAt() > 0
                        && binding.btnConfirm.visibility != View.VISIBLE)
                    ) {
                        homeViewModel.getCurrentRunningTrip()
                        return
                    }

                    // Reached when no material is saved and the picker is showing. Leaving the
                    // picker resets the load time to 0, so the trip is no longer treated as
                    // loaded.
                    if (binding.btnConfirm.visibility == View.VISIBLE) {
                        PreferenceUtils.setTripLoadedAt(0L)
                        showMap()
                        return
                    }

                    // Once disabled, this back press is still consumed, and later presses go to
                    // the next handler.
                    isEnabled = false
                }
            }
        )

        // The adapter must exist before showMaterials runs. LiveData delivers values only after
        // the view lifecycle starts, which is after onViewCreated returns.
        initRecyclerViews()
        handleUiControls()
        // Restores the unload state after the view is recreated, through the handleCurrentTripDo
        // observer.
        homeViewModel.getCurrentRunningTrip()
    }

    private fun showSourceAnnotation() {
        // Does nothing when no location is known yet.
        val location = homeViewModel.getLatestLocation()
        if (location != null) {
            addAnnotation(
                location.latitude,
                location.longitude
            )
        }
    }

    private fun handleUiControls() {
        // Without an active connection only the message is shown
        if (PreferenceUtils.getConnectionStatus()) {
            // This branch shows the map and Load but leaves the Unload layout, picker and Confirm
            // as they were.
            binding.tvActivateConnection.visibility = View.GONE
            binding.mapView.visibility = View.VISIBLE
            binding.ivMapBoxLogo.visibility = View.GONE
            binding.ivRecenter.visibility = View.VISIBLE
            binding.btnLoad.visibility = View.VISIBLE
        } else {
            binding.tvActivateConnection.visibility = View.VISIBLE
            binding.tvActivateConnection.text = getString(R.string.please_activate_connection)
            binding.mapView.visibility = View.GONE
            binding.ivMapBoxLogo.visibility = View.GONE
            binding.ivRecenter.visibility = View.GONE
            binding.btnLoad.visibility = View.GONE
            binding.btnUnLoadLayout.visibility = View.GONE
            binding.materialPicker.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE

            // Going offline also deletes pins and trucks; the annotation manager and its click
            // listener are kept.
            clearAnnotations()
            clearTrucks()
        }
    }

    private fun initObservers() {

        homeViewModel.handleMaterialList.observe(viewLifecycleOwner) { materials ->

            if (materials != null) {

                // The list is loosely typed, so only MaterialDo entries are kept. A null list is
                // ignored entirely.
                val data = ArrayList<MaterialDo>()
                for (md in materials) {
                    if (md is MaterialDo) {
                        data.add(md)
                    }
                }

                if (data.isNotEmpty()) {
                    showMaterials(data)
                } else {
                    // An empty result clears pins and shows an error dialog with a 404 code and an
                    // empty dismiss callback.
                    clearAnnotations()
                    CommonDialogs.showErrorDialog(
                        requireContext(),
                        ErrorDo(
                            HTTP_NOT_FOUND,
                            resources.getString(R.string.no_materials_are_available_cant_initiate_a_load__please_add_a_material_in_leica_conx)
                        )
                    ) { }
                }
            }
        }

        homeViewModel.handleNearByTrucks.observe(viewLifecycleOwner) {
            // A null list is ignored and null entries are dropped; addTrucks replaces every drawn
            // truck.
            it?.filterNotNull()?.let { addTrucks(it) }
        }

        homeViewModel.handleConnectionStatus.observe(viewLifecycleOwner) {
            // The emitted value is not used; handleUiControls reads the status again from
            // preferences.
            handleUiControls()
        }

        homeViewModel.handleSelectedMaterialDO.observe(viewLifecycleOwner) {
            selectedMaterial = it
            // Routes a pushed material through the same Confirm path as a user tap; a null value
            // leaves Confirm doing nothing.
            binding.btnConfirm.performClick()
        }

        homeViewModel.handleCurrentTripDo.observe(viewLifecycleOwner) { tripDo ->

            if (tripDo == null || !PreferenceUtils.getConnectionStatus()) {
                return@observe
            }

            // Reloads the streets style and draws the pin only once the style has loaded; the
            // unload options below are shown without waiting for that.
            binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11") {

                // Skipped when location is already enabled, so tracking and gesture listeners are
                // not set up again.
                if (!binding.mapView.location.enabled) {
                    initLocationComponent()
                    setupGesturesListener()
                }

                val lat = tripDo.loadLatitude
                val lng = tripDo.loadLongitude
                if (lat != null && lng != null) {
                    // A latitude or longitude of exactly 0.0 is treated as not recorded, and no
                    // pin is drawn.
                    if (lat != 0.0 && lng != 0.0) {
                        addAnnotation(lat, lng)
                    }
                }
            }

            if (tripDo.materialDo != null) {
                selectedMaterial = tripDo.materialDo
            }

            // Without a material, the label falls back to the no-material text, which also blocks
            // reopening the picker.
            showUnloadOptions(tripDo.materialDo?.value ?: getString(R.string.no_material))
        }

        homeViewModel.handleTripDetails.observe(viewLifecycleOwner) {
            showTripDetailsDialog(it)
        }

    }

    private fun addTrucks(trucks: List<Truck>) {
        clearTrucks()
        for (truck in trucks) {
            // Trucks missing either coordinate are skipped; isSource must be false or
            // addAnnotation would pick the green icon.
            if (truck.lastPosition?.latitude != null && truck.lastPosition!!.longitude != null) {
                addAnnotation(
                    truck.lastPosition!!.latitude!!,
                    truck.lastPosition!!.longitude!!,
                    isSource = false,
                    isTruck = true,
                    truck = truck
                )
            }
        }
    }

    private fun showTripDetailsDialog(tripDo: TripDo?) {
        if (tripDo != null) {
            val dialog = CommonDialogs.showTripDetails(requireContext(), tripDo)
                .show()
            // The dialog closes itself after 2000 ms via the main thread; a null trip shows
            // nothing.
            val handler = Handler(Looper.getMainLooper())

            handler.postDelayed({ dialog.dismiss() }, 2000)
        }
    }

    private fun showUnloadOptions(material: String?) {
        if (material != null) {

            // showMap makes Load visible, so hiding Load has to come after this call.
            showMap()

            binding.btnLoad.visibility = View.INVISIBLE
            binding.btnUnLoadLayout.visibility = View.VISIBLE
            binding.btnMaterialName.text = material
        }
    }

    private fun showMaterials(materials: MutableList<MaterialDo>) {
        hideMap()
        // Relies on initRecyclerViews having run; the same list feeds both the RecyclerView and
        // the value picker.
        materialsAdapter!!.refreshList(materials)
        initMaterialPicker(materials)
    }

    private fun hideMap() {
        // Switches to picker mode: the map and its controls are hidden and Confirm with the picker
        // is shown.
        binding.mapView.visibility = View.GONE
        binding.ivMapBoxLogo.visibility = View.INVISIBLE
        binding.ivRecenter.visibility = View.GONE
        binding.btnLoad.visibility = View.INVISIBLE
        binding.btnUnLoadLayout.visibility = View.INVISIBLE
        binding.btnConfirm.visibility = View.VISIBLE
        binding.materialPicker.visibility = View.VISIBLE
    }

    private fun showMap() {
        // Reverses hideMap but leaves the Unload layout as it was; showUnloadOptions sets that
        // afterwards.
        binding.ivMapBoxLogo.visibility = View.GONE
        binding.mapView.visibility = View.VISIBLE
        binding.ivRecenter.visibility = View.VISIBLE
        binding.btnLoad.visibility = View.VISIBLE
        binding.btnConfirm.visibility = View.GONE
        binding.materialPicker.visibility = View.GONE
    }

    // Sets up the attribution dialog, the initial zoom and the map style
    private fun onMapReady() {

        binding.mapView.attribution.apply {
            // Tapping the attribution shows the app's own dialog instead of the map library's
            // default.
            setCustomAttributionDialogManager(object : AttributionDialogManager {
                override fun showAttribution(mapAttributionDelegate: MapAttributionDelegate) {
                    CommonDialogs.showAttributionDialog(requireContext())
                }

                override fun onStop() {
                    Log.e("showAttribution","onStop called")
                }
            })
        }

        binding.mapView.getMapboxMap().run {
            // Only the zoom is set here; the center comes from location updates once tracking
            // starts.
            setCamera(CameraOptions.Builder().zoom(16.0).build())

            loadStyleUri(
                "mapbox://styles/mapbox/streets-v11",
            ) {
                initLocationComponent()
                setupGesturesListener()
            }
        }

    }

    private fun setupGesturesListener() {
        // Dragging the map then calls onMoveBegin, which stops camera tracking.
        binding.mapView.gestures.addOnMoveListener(onMoveListener)
    }

    private fun initLocationComponent() {
        binding.mapView.location.apply {
            updateSettings {
                this.enabled = true
                this.pulsingEnabled = true
                // The top image is null; the puck icon serves as the bearing image over a shadow.
                // The scale interpolates linearly with zoom, from 0.6 at zoom 0 to 1.0 at zoom 20,
                // so zoom 16 gives 0.6 + 0.4 × 16/20 = 0.92.
                this.locationPuck =
                    LocationPuck2D(
                        null,
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.mapbox_user_puck_icon
                        ),
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.mapbox_user_icon_shadow
                        ),
                        interpolate {
                            linear()
                            zoom()
                            stop {
                                literal(0.0)
                                literal(0.6)
                            }
                            stop {
                                literal(20.0)
                                literal(1.0)
                            }
                        }.toJson()
                    )
            }
            // Starts camera tracking right after the puck is enabled.
            setListeners()
        }
    }

    private fun setListeners() {
        with(binding.mapView.location) {
            // Both listeners are the same stored objects each time, so onCameraTrackingDismissed
            // and onDestroy can remove them by reference.
            addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
            addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        }
    }

    private val onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
    }

    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        // Each position update recenters the camera on the puck while keeping the zoom.
        binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(it).build())
        // Moving the gesture focal point to the puck's screen pixel makes pinch zoom center on the
        // user.
        binding.mapView.gestures.focalPoint = binding.mapView.getMapboxMap().pixelForCoordinate(it)
    }

    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            // Any drag ends camera tracking until the recenter button restores it.
            onCameraTrackingDismissed()
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the pan to the map's own gesture handling.
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {}
    }

    private fun onCameraTrackingDismissed() {
        with(binding.mapView.location) {
            removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
            removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        }
        // The move listener removes itself, so later drags do nothing here until recenterMap adds
        // it back.
        binding.mapView.gestures.removeOnMoveListener(onMoveListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is still assigned at this point, because the lateinit field is never cleared
        // when the view is destroyed.
        binding.mapView.location
            .removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        binding.mapView.location
            .removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        binding.mapView.gestures.removeOnMoveListener(onMoveListener)
    }


    private fun recenterMap() {
        // Restores tracking and the move listener before snapping; with no known location, only
        // the next puck update moves the camera.
        setListeners()
        setupGesturesListener()

        val location = homeViewModel.getLatestLocation()
        if (location != null) {

            val mapBox = binding.mapView.getMapboxMap()
            val camera = CameraOptions.Builder().center(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            ).zoom(16.0).build()
            mapBox.setCamera(camera)

        }

    }

    /**
     * Draws the start marker as a style layer rather than an annotation, centering the camera on
     * the first call only. Loading this style replaces the current one, and LAYER_ID_START is the
     * layer that the Unload button removes.
     */
    private fun addAnnotationToMap(latitude: Double, longitude: Double) {

        try {

            val mapboxMap = binding.mapView.getMapboxMap()

            if (!isCameraAdjusted) {
                val camera = CameraOptions.Builder().center(
                    Point.fromLngLat(longitude, latitude)
                ).zoom(16.0).build()
                mapboxMap.setCamera(camera)
                isCameraAdjusted = true
            }

            mapboxMap.loadStyle(
                style("mapbox://styles/mapbox/streets-v11") {

                    + image(GREEN_ICON_ID) {
                        bitmap(
                            BitmapFactory.decodeResource(resources, R.drawable.marker_green)
                        )
                    }

                    + geoJsonSource(SOURCE_ID_START) {
                        geometry(Point.fromLngLat(longitude, latitude))
                    }

                    + symbolLayer(LAYER_ID_START, SOURCE_ID_START) {
                        iconImage(GREEN_ICON_ID)
                        iconSize(0.5)
                        iconOffset(listOf(0.0, -9.0))
                    }
                }
            )

        } catch (ex: MapboxStyleException) {
            // Style errors are only logged; the caller never learns whether the marker was drawn.
            LogUtils.showErrorLog("Error while adding marker on map addAnnotationToMap(): " + ex.message)
        } catch (exception: Exception) {
            LogUtils.showErrorLog("Exception Error while adding marker on map addAnnotationToMap(): " + exception.message)
        }

    }

    private fun initRecyclerViews() {

        binding.rvMaterials.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        materialsAdapter = MaterialsAdapter(requireContext())
        binding.rvMaterials.adapter = materialsAdapter
    }


    private fun initUI() {
        binding.rootLayout.setBackgroundColor(AssetUtils.getSettingsFragmentBackground())
        binding.btnMaterialName.setBackgroundColor(AssetUtils.getMaterialButtonBackgroundTint())
        binding.btnMaterialName.setTextColor(AssetUtils.getMaterialButtonTextTint())
        binding.tvActivateConnection.setTextColor(AssetUtils.getMaterialButtonTextTint())

        val trucks = homeViewModel.handleNearByTrucks.value
        if (trucks != null) {
            addTrucks(trucks.filterNotNull())
        }
    }

    private fun initMaterialPicker(materials: MutableList<MaterialDo>) {
        binding.valuePickerView.apply {
            isDividersEnabled = true
            isInfiniteScrollEnabled = false
            maxVisibleItems = 5
            textSize = resources.getDimension(R.dimen.text_size_18)
            // Item height is 70 on tablets and 180 otherwise, and the width is 60% of the screen,
            // e.g. 1080 px gives 648 px.
            val height: Int = if (resources.getBoolean(R.bool.isTablet)) 70 else 180
            fixedItemSize = Size.withFixedSize ((AppConstants.screenWidth * 0.6).toInt(), height)
            textColor = AssetUtils.getMaterialItemTextColor()
            dividerColor = AssetUtils.getMaterialItemTextColor()
            orientation = Orientation.VERTICAL
            onItemSelectedListener = { item ->
                selectedMaterial = item.payload as MaterialDo
            }
        }

        val pickerItems: MutableList<PickerItem> = ArrayList()
        materials.forEachIndexed { index, item ->
            pickerItems.add(PickerItem(index, item.value ?: "", item))
        }

        binding.valuePickerView.setItems(pickerItems)

        // With more than two items the second is preselected, e.g. 5 materials selects index 1.
        // One or two items select the first, and an empty list selects nothing.
        if (binding.valuePickerView.items.isNotEmpty() && binding.valuePickerView.items.size > 2) {
            binding.valuePickerView.setSelectedItem(pickerItems[1])
        } else if (binding.valuePickerView.items.isNotEmpty()) {
            binding.valuePickerView.setSelectedItem(pickerItems[0])
        }
    }


    private fun implementUnLoad(lat: Double, lng: Double) {

        // isSource false with isTruck left false picks the red marker, which is stored with the
        // pins.
        addAnnotation(lat, lng, false)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showMap()
            // The delay keeps the red pin visible for 2000 ms; then every pin, green and red, is
            // deleted and the trucks are redrawn.
            clearAnnotations()
            homeViewModel.getExistingTrucks()?.filterNotNull()?.let { addTrucks(it) }
        }, 2000)
    }



    /**
     * @param isSource true if source annotation and false if destination or current annotation
     */
    private fun addAnnotation(lat: Double, lng: Double, isSource: Boolean = true, isTruck: Boolean = false, truck: Truck? = null) {

        val annotationApi = binding.mapView.annotations
        if (pointAnnotationManager == null) {
            // The manager and listener are created on first use and shared by pins and trucks.
            pointAnnotationManager = annotationApi.createPointAnnotationManager()
            pointAnnotationManager?.addClickListener { clickedAnnotation ->

                for (tipView in truckTipViewAnnotations) {
                    val tag = tipView.tag
                    // Each tip's tag is its truck's unitId. The clicked annotation's data is
                    // decoded as a Truck, falling back to 0 when decoding yields null, as it does
                    // for pins.
                    if (tag == Gson().fromJson(clickedAnnotation.data, Truck::class.java)?.unitId ?: 0) {
                        toggleViewVisibility(tipView)
                        // Records the open tooltip's id, or null once it is closed, so
                        // addToolTipView can reopen it after a redraw.
                        clickedAnnotationId = if (tipView.visibility == View.VISIBLE) { tipView.tag.toString().toInt() } else { null }
                    } else {
                        // Only one tooltip stays open; every tip not matching the tapped truck is
                        // hidden.
                        tipView.visibility = View.GONE
                    }

                    tipView.isFocusable = true
                }
                // Returning true marks the click as handled.
                true
            }
        }

        // Truck annotations carry the truck as data
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(lng, lat))
            .withData(if (isTruck) Gson().toJsonTree(truck) else Gson().toJsonTree(null))

        // isSource is checked first, so truck calls must pass isSource false. The default
        // arguments give a green source pin.
        val drawable = if (isSource) R.drawable.marker_green else if (isTruck) R.drawable.near_by_truck else R.drawable.marker_red
        val bmp = BitmapFactory.decodeResource(resources, drawable)
        // The bottom anchor places the marker's tip on the coordinate.
        pointAnnotationOptions.withIconImage(bmp).withIconAnchor(IconAnchor.BOTTOM)

        //Add the marker image to map
        if (isTruck) {
            // Truck markers without a Truck object are not created at all.
            if (truck != null) {
                val pointAnnotation = pointAnnotationManager?.create(pointAnnotationOptions)
                if (pointAnnotation != null) {
                    truckAnnotations.add(pointAnnotation)
                    addToolTipView(lat, lng, pointAnnotation, truck)
                }
            }
        } else {
            val pointAnnotation = pointAnnotationManager?.create(pointAnnotationOptions)
            if (pointAnnotation != null) {
                pinAnnotations.add(pointAnnotation)
            }
        }
    }


    private fun clearAnnotations() {
        // Only pins are deleted; truck markers and their tooltips stay on the map.
        if (pointAnnotationManager != null) {
            pointAnnotationManager?.delete(pinAnnotations)
            pinAnnotations.clear()
        }
    }

    /**
     * Only trucks and their tips are deleted; pins, the manager and its click listener are kept.
     */
    private fun clearTrucks() {
        if (pointAnnotationManager != null) {
            pointAnnotationManager?.delete(truckAnnotations)
            truckAnnotations.clear()

            if (viewAnnotationManager != null) {
                // The only view annotations this fragment adds are truck tooltips.
                // clickedAnnotationId is kept so the same tooltip reopens on redraw.
                viewAnnotationManager?.removeAllViewAnnotations()
                truckTipViewAnnotations.clear()
            }
        }
    }

    private fun addToolTipView(
        latitude: Double,
        longitude: Double,
        pointAnnotation: PointAnnotation,
        truck: Truck
    ) {
        if (viewAnnotationManager == null) {
            viewAnnotationManager = binding.mapView.viewAnnotationManager
        }
        // The tooltip is tied to its marker's feature id and anchored at its bottom, with a
        // vertical offset equal to the marker bitmap's height.
        val tripCardViewOptions = ViewAnnotationOptions.Builder()
            .geometry(Point.fromLngLat(longitude, latitude))
            .associatedFeatureId(pointAnnotation.featureIdentifier)
            .anchor(ViewAnnotationAnchor.BOTTOM)
            .allowOverlap(true)
            .offsetY(pointAnnotation.iconImageBitmap?.height!!)
            .build()

        val view = viewAnnotationManager!!.addViewAnnotation(R.layout.tipview_truck, tripCardViewOptions)

        // This local binding belongs to the tooltip layout and shadows the fragment's binding for
        // the rest of the method.
        val binding = TipviewTruckBinding.bind(view)
        binding.haulName.text = truck.name
        // Without a last-position time, the last-seen text keeps the layout's default.
        truck.lastPosition?.time?.let {
            binding.lastSeen.text =
                getString(R.string.last_seen,
                    TimeUtils.getTruckLastSeen(
                        it, "yyyy-MM-dd'T'HH:mm:ss"))
        }

        // The click listener matches taps against this tag.
        view.tag = truck.unitId
        truckTipViewAnnotations.add(view)
        // New tooltips start hidden unless their truck is the one last opened.
        view.visibility = View.GONE

        if (clickedAnnotationId != null) {
            if (view.tag == clickedAnnotationId) {
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun toggleViewVisibility(view: View) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * These ids are shared between addAnnotationToMap's style and the layer removal done by
         * the Unload button.
         */
        private const val GREEN_ICON_ID = "green"
        private const val LAYER_ID_START = "layer_id_start"
        private const val SOURCE_ID_START = "source_id_start"
    }
}
