/*
 * Runs the main screen: a bottom tab bar that swaps map, history and settings fragments in one
 * container, a status strip for project, internet and GPS, and a connection switch saved through
 * PreferenceUtils. LiveData from HomeViewModel drives the loader, project name, counts, network
 * icon and the trip-detail overlay, and onCreate starts the cleanup and sync calls. Each onStart
 * checks location permission and GPS, then requests fused location updates once per activity;
 * every fix goes to the view model and the GPS accuracy icon. While the activity is resumed, a
 * preference listener re-themes the UI or refreshes the GPS icon.
 */
package leica.conx.earthmover.ui

import android.content.IntentFilter
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import leica.conx.earthmover.R
import leica.conx.earthmover.broadcastreceivers.GpsChangeReceiver
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.databinding.ActivityMainBinding
import leica.conx.earthmover.ui.fragments.HistoryDetailsFragment
import leica.conx.earthmover.ui.fragments.HistoryFragment
import leica.conx.earthmover.ui.fragments.MapFragmentNew
import leica.conx.earthmover.ui.fragments.SettingsFragment
import leica.conx.earthmover.utils.AppConstants
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.GpsUtils
import leica.conx.earthmover.utils.NetworkStateManager
import leica.conx.earthmover.utils.PermissionUtils
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.viewmodels.HomeViewModel

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated in onCreate before initUI, initClickListeners and initObservers run, because each
     * of them reads views through it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Built in initObservers during onCreate. It is registered in onResume and unregistered in
     * onPause, so it only reacts to changes made while the activity is resumed.
     */
    private lateinit var preferenceListener: OnSharedPreferenceChangeListener
    /**
     * Passed to requestAccessLocationPermission and matched again in onRequestPermissionsResult;
     * results for other codes are ignored.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    /**
     * 0 is the truck/map tab, 1 history, 2 settings. It starts at 2 to match the settings tab
     * clicked during setup, and setActionBarUI re-highlights this tab after a theme change.
     */
    private var currentTabPosition = 2
    private val homeViewModel: HomeViewModel by viewModels()
    // onStart runs on every return to the screen; updates are requested once per activity (while
    // this is null) and removed when it is destroyed.
    private var locationCallback: LocationCallback? = null
    // Registered at the first onResume and kept until destroy, so GPS changes made in the system
    // settings are stored too.
    private var gpsStatusChange: GpsChangeReceiver? = null

    override fun onStart() {
        super.onStart()
        checkLocationPermissionAndGps()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Only tablets follow the sensor; other devices keep the orientation the manifest gives.
        if (resources.getBoolean(R.bool.isTablet)) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR

        setStatusBarColor()
        binding = ActivityMainBinding.inflate(layoutInflater)

        // The display stays on while this activity is in the foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initUI()
        initClickListeners()
        initObservers()

        // The layout was fully themed, wired and observed on the binding before it is attached as
        // the content view.
        setContentView(binding.root)
    }

    private fun initObservers() {
        // A theme change re-applies every color and icon through initUI. A GPS status change
        // refreshes the icon and calls showGPSNotEnabledDialog on every change, whatever the new
        // value.
        preferenceListener = OnSharedPreferenceChangeListener { _, key ->
            if (key == PreferenceUtils.SELECTED_THEME) {
                initUI()
            } else if (key == PreferenceUtils.GPS_STATUS) {
                updateLocationAsset()
                GpsUtils.showGPSNotEnabledDialog(this)
            }
        }

        homeViewModel.handleLoader.observe(this) {
            binding.progressLayout.visibility = if (it) VISIBLE else GONE
        }
        homeViewModel.handleProject.observe(this) {
            it?.let {
                binding.tvProjectName.text = it.name
            }
        }

        // Each non-null trip adds a new HistoryDetailsFragment on top of the current tab.
        homeViewModel.handleTripDetail.observe(this) {
            val fragment = HistoryDetailsFragment()
            it?.let { addFragment(fragment, it) }
        }

        // The emitted value is ignored; any emission switches the label to the offline text.
        homeViewModel.handleUnpair.observe(this) {
            binding.tvProjectName.text = getString(R.string.working_offline)
        }

        homeViewModel.handleTripsCount.observe(this) {
            it?.let {
                binding.tvHistoryCount.text = it.toString()
            }
        }

        homeViewModel.handleUnSyncCount.observe(this) {
            it?.let {
                binding.tvUnSyncCount.text = it.toString()
            }
        }

        // The emitted value is used as a drawable resource id.
        homeViewModel.handleWifiStatus.observe(this) {
            binding.ivInternetStatus.setImageDrawable(
                resources.getDrawable(
                    it, null
                )
            )
        }
        // These calls start once per onCreate, so a recreated activity, for example after a tablet
        // rotation, starts them again.
        homeViewModel.deleteIncompleteTrips()
        homeViewModel.deleteOldTripsAndTicks()
        homeViewModel.submitProfile()
        homeViewModel.postTrips()
        homeViewModel.postTicks()
        homeViewModel.getInternetStatus()
        homeViewModel.getTripsFromDbLiveData()
        homeViewModel.getUnSyncTripsFromDbLiveData()
        homeViewModel.getNearByTrucks()

        // If getInstance returns null, nothing observes connectivity. Each time connectivity
        // reports true, pending trips are posted again.
        NetworkStateManager.getInstance()?.networkConnectivityStatus?.observe(this) {
            if (it) {
                homeViewModel.postTrips()
            }
        }
    }

    /**
     * Coming back from the stopped state refreshes both counts, since onCreate only loads them on
     * the first start.
     */
    override fun onRestart() {
        super.onRestart()
        homeViewModel.getTripsFromDbLiveData()
        homeViewModel.getUnSyncTripsFromDbLiveData()
    }

    override fun onResume() {
        super.onResume()
        PreferenceUtils.preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
        // The null check keeps the receiver registered once, even though onResume runs many times.
        if (gpsStatusChange == null) {
            gpsStatusChange = GpsChangeReceiver()
            val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            registerReceiver(gpsStatusChange, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        gpsStatusChange?.let { unregisterReceiver(it) }
        // Removes the updates requested in setUpLocationListener, if they were ever requested.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
    }

    override fun onPause() {
        super.onPause()
        PreferenceUtils.preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    private fun initClickListeners() {

        // The saved state is applied before the listener is attached, so setting isChecked here
        // does not trigger onCheckedChanged. When the state is off, the switch keeps its layout
        // default.
        val connectionStatus = PreferenceUtils.getConnectionStatus()
        if (connectionStatus) {
            binding.activateSwitch.isChecked = true
            binding.tvSwitchStatus.text = getString(R.string.switch_status_on)
        }

        // initialising the switch and listener
        binding.activateSwitch.setOnCheckedChangeListener(this)
        binding.ivTruck.setOnClickListener {
            // Tapping the active tab does nothing. The settings tab below has no such guard, so
            // the performClick during setup still loads it even though currentTabPosition already
            // starts at 2.
            if (currentTabPosition == 0) return@setOnClickListener
            updateSelectedButton(0)
            changeFragment(MapFragmentNew())
        }

        binding.ivHistory.setOnClickListener {
            if (currentTabPosition == 1) return@setOnClickListener
            updateSelectedButton(1)
            changeFragment(HistoryFragment())
        }
        binding.ivSettings.setOnClickListener {
            updateSelectedButton(2)
            changeFragment(SettingsFragment())
        }

        // initialize with settings button
        binding.ivSettings.performClick()

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Tab switches use replace without the back stack, so back never returns to an
                    // earlier tab. With trip details on top of the tab (two fragments) back pops
                    // them; with the tab alone, back closes the activity.
                    if (supportFragmentManager.fragments.size > 1) {
                        supportFragmentManager.popBackStack()
                    } else finish()
                }
            })
    }

    /**
     * The new fragment replaces the container content without a back-stack entry.
     */
    private fun changeFragment(fragmentToChange: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, fragmentToChange)
        transaction.commit()
    }

    /**
     * The fragment is added, not replaced, so the container holds two fragments and the back
     * handler sees more than one. The trip travels as a Serializable under the key "entity".
     */
    private fun addFragment(fragmentToChange: Fragment,tripEntity:TripEntity) {
        val bundle = Bundle()
        bundle.putSerializable("entity",tripEntity)
        fragmentToChange.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.fragmentContainer.id, fragmentToChange)
        transaction.addToBackStack("DETAILS")
        transaction.commit()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Only the first result is checked. An empty array, as when the request is cancelled,
            // counts as a denial and shows the permission dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (GpsUtils.isGPSEnabled(this)) {
                    setUpLocationListener()
                } else {
                    GpsUtils.showGPSNotEnabledDialog(this)
                }
            } else {
                PermissionUtils.showPermissionEnabledDialog(this)
            }
        }
    }

    /**
     * Runs on every onStart. When the permission is missing, the request's answer arrives in
     * onRequestPermissionsResult, which takes the same GPS branch.
     */
    private fun checkLocationPermissionAndGps() {
        if (PermissionUtils.isLocationPermissionGranted(this)) {
            if (GpsUtils.isGPSEnabled(this)) {
                setUpLocationListener()
            } else {
                GpsUtils.showGPSNotEnabledDialog(this)
            }
        } else {
            PermissionUtils.requestAccessLocationPermission(
                this,
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun setUpLocationListener() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this)
        // for getting the current location update about every 5 seconds
        val locationRequest = LocationRequest.create().apply {
            // Asks for updates every 5000 ms, with fastestInterval set to 5500 ms.
            interval = 5000
            fastestInterval = 1000 * 5 + 500
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // The null check stops a second registration when onStart repeats. The callback is stored
        // through also before the request is made.
        if (PermissionUtils.isLocationPermissionGranted(this) && locationCallback == null) {
            // Called from onStart or onRequestPermissionsResult, so Looper.myLooper() is the main
            // looper, and results arrive on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        // A result can hold several batched fixes. Each one is forwarded in order,
                        // so the icon ends on the last fix's accuracy.
                        for (location in locationResult.locations) {
                            updateLocation(location)
                            updateLocationAccuracy(location, false)
                        }
                    }
                }.also { locationCallback = it },
                Looper.myLooper()
            )
        }
    }


    private fun updateLocation(location: Location) {
        homeViewModel.updateVehicleLocation(location)
    }


    /**
     * Offline takes precedence over GPS off. For example, when connected with isGpsOff false and a
     * fix accuracy of 8.5, the value 8.5 picks the icon. Both callers here leave isGpsOff false;
     * updateLocationAsset puts the state into the Location's accuracy instead.
     */
    private fun updateLocationAccuracy(location: Location, isGpsOff: Boolean = false) {
        // -100 marks the offline state, -200 marks GPS switched off
        val accuracy = if (!PreferenceUtils.getConnectionStatus()) {
            -100.0f
        } else if (isGpsOff) {
            -200.0f
        } else {
            location.accuracy
        }
        binding.ivGpsStatus.setImageResource(AssetUtils.getLocationAccuracyIcon(accuracy))
    }


    private fun setBottomBarUI() {
        window.navigationBarColor = AssetUtils.getNavigationBackgroundColor()
        setNavigationBarButtonsColor(this, AssetUtils.getNavigationBackgroundColor())
        binding.clProjectNameSignalLayout.setBackgroundColor(AssetUtils.getProjectNameBackground())
        // The shadow under the bar is shown only in the day theme.
        binding.viewShadow.visibility =
            if (PreferenceUtils.getTheme() == AppConstants.Theme.DAY_THEME) VISIBLE else GONE
        binding.tvProjectName.setTextColor(AssetUtils.getHomePageBottomBarTextColor())
        binding.tvInternet.setTextColor(AssetUtils.getHomePageBottomBarTextColor())
        binding.tvGps.setTextColor(AssetUtils.getHomePageBottomBarTextColor())
    }

    private fun setActionBarUI() {
        binding.tvHistoryCount.setTextColor(AssetUtils.getHomePageBottomBarTextColor())
        binding.clRootLayout.setBackgroundColor(AssetUtils.getHomePageActionBarBackgroundColor())
        binding.tvSwitchStatus.setTextColor(AssetUtils.getHomePageBottomBarTextColor())
        setSwitchResources()
        // Tab icons are re-fetched so the highlighted tab uses the current theme's assets.
        updateSelectedButton(currentTabPosition)
        // The contrast thumb is applied only while connected; otherwise the base thumb from
        // setSwitchResources stays.
        if (PreferenceUtils.getConnectionStatus()) {
            binding.activateSwitch.isActivated = true
            binding.activateSwitch.isSelected = true
            binding.activateSwitch.setThumbResource(AssetUtils.getContrastSwitchThumbResource())
        }
        // The views were recolored in place, so the root is redrawn and re-laid out.
        binding.clRootLayout.invalidate()
        binding.clRootLayout.forceLayout()
        setStatusBarColor()
    }

    private fun setSwitchResources() {
        binding.activateSwitch.setThumbResource(AssetUtils.getSwitchThumbResource())
        binding.activateSwitch.setTrackResource(AssetUtils.getSwitchResource())
    }

    private fun initUI() {
        setBottomBarUI()
        setActionBarUI()
    }

    /**
     * All three icons are first reset to normal and the unsync badge to grey, then the selected
     * tab gets its hover icon. Only the history tab colors the badge, and a position outside 0..2
     * leaves nothing highlighted.
     */
    private fun updateSelectedButton(position: Int) {
        currentTabPosition = position
        binding.ivTruck.setImageResource(AssetUtils.getHomePageTruckIcon())
        binding.ivHistory.setImageResource(AssetUtils.getHomePageHistoryIcon())
        binding.ivSettings.setImageResource(AssetUtils.getHomePageSettingsIcon())
        binding.unSyncCountBg.setImageResource(R.drawable.ic_unsync_bg_grey)
        when (position) {
            0 -> {
                binding.ivTruck.setImageResource(AssetUtils.getHomePageTruckHoverIcon())
            }
            1 -> {
                binding.ivHistory.setImageResource(AssetUtils.getHomePageHistoryHoverIcon())
                binding.unSyncCountBg.setImageResource(R.drawable.ic_unsync_bg)
            }
            2 -> {
                binding.ivSettings.setImageResource(AssetUtils.getHomePageSettingsHoverIcon())
            }
        }
    }

    // switch state changed listener
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The status is saved first, because updateConnectionStatus and updateLocationAsset read
        // it back from preferences.
        PreferenceUtils.setConnectionStatus(isChecked)
        binding.tvSwitchStatus.text =
            if (isChecked) getString(R.string.switch_status_on) else getString(
                R.string.switch_status_off
            )
        homeViewModel.updateConnectionStatus()
        updateLocationAsset()
        // Switching off clears the selected material and deletes incomplete trips.
        if (!isChecked) {
            PreferenceUtils.setSelectedMaterialDO(null)
            homeViewModel.deleteIncompleteTrips()
        }
        // Resets the thumb to the base resource. setActionBarUI swaps in the contrast thumb only
        // when connected.
        setSwitchResources()
    }

    private fun updateLocationAsset() {
        // The Location only carries an accuracy to updateLocationAccuracy. For example, connected
        // with GPS status false gives -200, and connected with GPS on and a stored accuracy of
        // 12.0 gives 12.0.
        val location = Location("")
        location.accuracy =
            if (!PreferenceUtils.getConnectionStatus()) -100.0f
            else {
                if (!PreferenceUtils.getGpsStatus()) {
                    -200.0f
                } else PreferenceUtils.getLocationAccuracy()
            }
        updateLocationAccuracy(location)
    }
}
