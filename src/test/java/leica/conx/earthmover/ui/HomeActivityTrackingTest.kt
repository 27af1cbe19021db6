/*
 * Exercises HomeActivity's location tracking, connection switch, theme choice, and permission and
 * GPS dialogs against Robolectric shadows. Each test sets permission and GPS-provider state
 * through the helpers, launches the home screen, and drives it with simulated fixes and clicks. It
 * then checks stored preferences, database rows read through a second connection, icons by
 * resource id, and the dialogs Robolectric recorded. waitFor is used wherever the app's work lands
 * later than the click or fix that caused it.
 */
package leica.conx.earthmover.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.ui.fragments.MapFragmentNew
import leica.conx.earthmover.ui.fragments.SettingsFragment
import leica.conx.earthmover.utils.AppConstants
import leica.conx.earthmover.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeActivityTrackingTest : AppTest() {

    /**
     * A getter, so each use asks the current application for the service.
     */
    private val locationManager get() = app.getSystemService(LocationManager::class.java)

    private fun HomeActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun HomeActivity.tab() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    /**
     * Works only for views whose background is a ColorDrawable; any other background throws
     * ClassCastException.
     */
    private fun View.color() = (background as ColorDrawable).color
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private fun gps(on: Boolean) = shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, on)
    /**
     * Builds a GPS fix at longitude 8. elapsedRealtimeNanos follows the same millisecond time, so
     * time 5000 gives 5,000,000,000 ns.
     */
    private fun fix(latitude: Double, accuracy: Float, time: Long) = Location(GPS_PROVIDER).also {
        it.latitude = latitude; it.longitude = 8.0; it.accuracy = accuracy; it.time = time
        it.elapsedRealtimeNanos = time * 1_000_000
    }
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Counts receivers registered for PROVIDERS_CHANGED_ACTION. The first test expects 1 while
     * home is open and 0 after destroy.
     */
    private fun gpsReceivers() = shadowOf(app).getReceiversForIntent(Intent(LocationManager.PROVIDERS_CHANGED_ACTION)).size
    /**
     * java.util.Timer threads are named Timer-N. Taking a snapshot before launch lets the first
     * test isolate the timers the app started.
     */
    private fun timerThreads() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") && it.isAlive }.toSet()
    /**
     * android.R.id.message is the AlertDialog's message view, and !! fails the test if it is
     * missing.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun fixesStoreAccuracyShowIconAndSaveTicksWhileConnected() {
        grantLocation(); gps(true)
        val dao = database().coordinatesDao()
        val timers = timerThreads()
        val controller = launchHome()
        val home = controller.get()
        // leaving and returning must not request a second stream of fixes (each would save its own tick)
        controller.pause().stop().restart().resume()
        // Still exactly 1 after the pause, stop, restart and resume cycle, so coming back does not
        // register a second receiver.
        assertEquals(1, gpsReceivers())
        val t0 = System.currentTimeMillis()

        // This fix arrives with the connection switch off. It updates the view model and the
        // accuracy preference but leaves the no-signal icon. The single() check below shows that
        // it saves no tick.
        val offline = fix(46.9, 20f, t0)
        shadowOf(locationManager).simulateLocation(offline)
        waitFor("offline fix") { viewModel(home).getLatestLocation()?.latitude == 46.9 }
        assertEquals(20f, PreferenceUtils.getLocationAccuracy())
        assertEquals(R.drawable.gps_no_signal_new, home.icon(R.id.ivGpsStatus))

        // Turns the connection switch on; ticks are saved only from this point.
        home.findViewById<View>(R.id.activateSwitch).performClick()
        val first = fix(47.0, 20f, t0 + 5000)
        shadowOf(locationManager).simulateLocation(first)
        waitFor("first tick") { dao.getCoordinates().isNotEmpty() }
        // 20 m accuracy shows gps_full_new, while the 60 m fix below shows gps_ok_new.
        assertEquals(R.drawable.gps_full_new, home.icon(R.id.ivGpsStatus))
        with(dao.getCoordinates().single()) {
            // time is the wall clock at insert, not the fix's t0 + 5000, so it is checked against
            // a range.
            assertTrue(time!! in t0..System.currentTimeMillis())
            assertEquals(47.0, latitude!!, 0.0)
            assertEquals(8.0, longitude!!, 0.0)
            // The first tick has no earlier one to measure from, so its distance is 0.
            assertEquals(0f, distance)
            assertEquals(true, isValid)
        }

        home.findViewById<View>(R.id.ivTruck).performClick()
        waitFor("truck tab") { (home.tab() as? MapFragmentNew)?.view?.findViewById<View>(R.id.btnLoad)?.visibility == View.VISIBLE }
        home.tab()!!.requireView().findViewById<View>(R.id.btnLoad).performClick()
        // Loading adds a row, so the table holds 2 rows before the second fix and 3 after it.
        waitFor("trip loaded") { PreferenceUtils.getTripLoadedAt() > 0 && dao.getCoordinates().size == 2 }

        val second = fix(47.001, 60f, t0 + 10000)
        shadowOf(locationManager).simulateLocation(second)
        waitFor("second tick") { dao.getCoordinates().size == 3 }
        assertEquals(60f, PreferenceUtils.getLocationAccuracy())
        assertEquals(R.drawable.gps_ok_new, home.icon(R.id.ivGpsStatus))
        with(dao.getCoordinates().maxBy { it.time!! }) {
            assertEquals(47.001, latitude!!, 0.0)
            // 0.001 degrees of latitude is about 111 m, measured from the first fix to this one,
            // with a 0.5 m tolerance.
            assertEquals(first.distanceTo(second), distance!!, 0.5f)
        }

        // a recreated screen keeps one set of polling timers; closing it stops fixes, receiver and timers
        controller.recreate().pause().stop().destroy()
        // Destroying the activity removes its provider-change receiver and its GPS listeners.
        assertEquals(0, gpsReceivers())
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(GPS_PROVIDER).isEmpty())
        // Timer threads end asynchronously, so the test waits instead of checking at once.
        waitFor("timers stopped") { (timerThreads() - timers).isEmpty() }
    }

    @Test
    fun connectionSwitchIsStoredShownAndOffClearsMaterialAndIncompleteTrips() {
        grantLocation(); gps(true)
        val db = database()
        val now = System.currentTimeMillis()
        // This trip has an end time and is expected to survive switching off; only the trip loaded
        // below is removed.
        val finished = TripEntity(now - 60000, 47.0, 8.0, now - 1000, 47.1, 8.1, false, "", 12f)
        db.tripsDao().insert(finished)
        val home = launchHome().get()
        // The switch belongs to the activity, not the fragment, so it stays reachable on every
        // tab.
        val switch = home.findViewById<CompoundButton>(R.id.activateSwitch)
        home.findViewById<View>(R.id.ivTruck).performClick()
        waitFor("truck tab") { (home.tab() as? MapFragmentNew)?.view != null }
        val truck = home.tab()!!.requireView()
        assertEquals(View.VISIBLE, truck.findViewById<View>(R.id.tvActivateConnection).visibility)

        // The status and label are checked right away, so the click stores them synchronously;
        // only the map view needs waitFor.
        switch.performClick()
        assertTrue(PreferenceUtils.getConnectionStatus())
        assertEquals(home.getString(R.string.switch_status_on), home.text(R.id.tvSwitchStatus))
        waitFor("map shown") { truck.findViewById<View>(R.id.btnLoad).visibility == View.VISIBLE }
        assertEquals(View.GONE, truck.findViewById<View>(R.id.tvActivateConnection).visibility)

        // A position is delivered before the trip is loaded.
        shadowOf(locationManager).simulateLocation(fix(47.2, 10f, now))
        waitFor("position") { viewModel(home).getLatestLocation() != null }
        truck.findViewById<View>(R.id.btnLoad).performClick()
        waitFor("trip loaded") { db.tripsDao().getRecentTrip(PreferenceUtils.getTripLoadedAt()) != null }
        val loadedAt = PreferenceUtils.getTripLoadedAt()
        // The material is set directly in preferences so that switching off can be seen clearing
        // it.
        PreferenceUtils.setSelectedMaterialDO(MaterialDo("url", "m-1", "Gravel", ""))

        // The material and status clear at once, but the database row and the truck view change
        // later, hence the waitFor calls.
        switch.performClick()
        assertFalse(PreferenceUtils.getConnectionStatus())
        assertEquals(home.getString(R.string.switch_status_off), home.text(R.id.tvSwitchStatus))
        assertNull(PreferenceUtils.getSelectedMaterialDO())
        waitFor("incomplete trip deleted") { db.tripsDao().getRecentTrip(loadedAt) == null }
        assertEquals(listOf(finished), db.tripsDao().getTrips())
        // Reset to 0, the same value checked against > 0 when the trip loaded.
        assertEquals(0L, PreferenceUtils.getTripLoadedAt())
        waitFor("message shown") { truck.findViewById<View>(R.id.tvActivateConnection).visibility == View.VISIBLE }
        assertEquals(View.GONE, truck.findViewById<View>(R.id.btnLoad).visibility)
        assertEquals(View.GONE, truck.findViewById<View>(R.id.btnUnLoadLayout).visibility)

        switch.performClick()
        // A second HomeActivity reads the stored switch status at launch and shows the switch
        // checked and labelled on.
        val reopened = launchHome().get()
        assertTrue(reopened.findViewById<CompoundButton>(R.id.activateSwitch).isChecked)
        assertEquals(home.getString(R.string.switch_status_on), reopened.text(R.id.tvSwitchStatus))
    }

    @Test
    fun themeChoiceIsStoredAndOpenScreensRecolour() {
        val home = launchHome().get()
        waitFor("settings tab") { (home.tab() as? SettingsFragment)?.view != null }
        val settings = home.tab()!!.requireView()
        val topBar = home.findViewById<View>(R.id.clRootLayout)

        // The theme choice is stored synchronously, while the colours are applied later.
        settings.findViewById<View>(R.id.ivNightTheme).performClick()
        assertEquals(AppConstants.Theme.NIGHT_THEME, PreferenceUtils.getTheme())
        // The night theme gives a #121212 top bar and a #212121 project row; day switches the top
        // bar to #FAFAFA.
        waitFor("night colours") { topBar.color() == Color.parseColor("#121212") }
        assertEquals(Color.parseColor("#212121"), home.findViewById<View>(R.id.clProjectNameSignalLayout).color())
        assertEquals(Color.WHITE, home.findViewById<TextView>(R.id.tvProjectName).currentTextColor)
        assertEquals(R.drawable.settings_new_h, home.icon(R.id.ivSettings))
        assertEquals(R.drawable.truck_new, home.icon(R.id.ivTruck))
        assertEquals(Color.BLACK, settings.findViewById<View>(R.id.clRootLayout).color())
        assertEquals(Color.WHITE, settings.findViewById<TextView>(R.id.title).currentTextColor)
        assertEquals(R.drawable.ic_night_theme_bg, shadowOf(settings.findViewById<View>(R.id.ivNightTheme).background).createdFromResId)

        settings.findViewById<View>(R.id.ivDayTheme).performClick()
        assertEquals(AppConstants.Theme.DAY_THEME, PreferenceUtils.getTheme())
        waitFor("day colours") { topBar.color() == Color.parseColor("#FAFAFA") }
        assertEquals(R.drawable.settings_new_h_day, home.icon(R.id.ivSettings))
        assertEquals(Color.WHITE, settings.findViewById<View>(R.id.clRootLayout).color())
        assertEquals(Color.BLACK, settings.findViewById<TextView>(R.id.title).currentTextColor)
        // In day mode the night button's background becomes a transparent ColorDrawable instead of
        // the ic_night_theme_bg drawable.
        assertEquals(Color.TRANSPARENT, settings.findViewById<View>(R.id.ivNightTheme).color())
    }

    @Test
    fun refusedPermissionShowsPermissionDialog() {
        val home = launchHome().get()
        // Without the permission granted, launch issues a request. Robolectric records it both as
        // lastRequestedPermission and as an ACTION_REQUEST_PERMISSIONS activity.
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).nextStartedActivity.action)

        // Replays the result by hand, with every requested permission denied.
        home.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        val dialog = latestDialog()
        assertEquals(home.getString(R.string.enable_location_permission_description), dialog.message())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs any work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // package:<name> comes from Uri.fromParts in PermissionUtils.
        assertEquals("package:${home.packageName}", settings.dataString)
    }

    @Test
    fun gpsOffShowsEnableDialogAndProviderChangesAreStored() {
        grantLocation(); gps(false)
        // Stored before launch, so home starts with the connection switch on.
        PreferenceUtils.setConnectionStatus(true)
        val home = launchHome().get()
        // GPS is off at launch, so the latest dialog is the enable-GPS one.
        val offAtStart = latestDialog()
        assertTrue(offAtStart.isShowing)
        assertEquals(home.getString(R.string.enable_gps), offAtStart.message())

        gps(true)
        waitFor("gps on stored") { PreferenceUtils.getGpsStatus() }
        assertEquals(R.drawable.gps_no_signal_new, home.icon(R.id.ivGpsStatus))
        // Turning GPS on shows no new dialog, because showGPSNotEnabledDialog returns early while
        // GPS is enabled.
        assertSame(offAtStart, latestDialog())

        gps(false)
        waitFor("gps off stored") { !PreferenceUtils.getGpsStatus() }
        // With GPS off the icon is gps_off, not the gps_no_signal_new shown while GPS is on
        // without a fix.
        assertEquals(R.drawable.gps_off, home.icon(R.id.ivGpsStatus))
        val offLater = latestDialog()
        // Each switch to GPS off builds a new dialog object.
        assertNotSame(offAtStart, offLater)
        assertEquals(home.getString(R.string.enable_gps), offLater.message())
        offLater.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }
}
