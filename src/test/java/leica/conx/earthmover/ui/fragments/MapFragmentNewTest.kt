/*
 * Drives HomeActivity's truck tab, MapFragmentNew, under Robolectric. It covers the connection
 * switch that reveals the map, the load and unload buttons that create and finish a trip, the
 * material picker, saved GPS ticks and the trip distance, the haul-finished dialog and its timed
 * cleanup, nearby trucks with their tips, offline materials, and resuming a running trip. GPS
 * fixes are fed through the shadow LocationManager, with a clock that advances 5 s per fix. Every
 * step then waits on observable state before going on, such as the view model's latest location,
 * database rows or view visibility.
 */
package leica.conx.earthmover.ui.fragments

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.location
import java.time.Duration
import java.util.Locale
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.databinding.MapBoxLayoutBinding
import leica.conx.earthmover.databinding.TipviewTruckBinding
import leica.conx.earthmover.ui.HomeActivity
import leica.conx.earthmover.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MapFragmentNewTest : AppTest() {

    /**
     * The database is opened lazily, on first use inside a test.
     */
    private val db by lazy { database() }
    /**
     * A getter, so each use fetches the location service from the app afresh.
     */
    private val locationManager get() = app.getSystemService(LocationManager::class.java)
    /**
     * Fix times start at the current wall time and grow by 5000 ms per fix. Each fix therefore has
     * a distinct, later time that fix() can match exactly.
     */
    private var fixTime = System.currentTimeMillis()

    /**
     * The material uuids the trip is expected to carry after "Gravel 0/32" and "Blasted rock" are
     * picked.
     */
    private val gravel = "6d2b7e90-1c3a-4f85-b2e4-0a9f1d3c5e03"
    private val rock = "6d2b7e90-1c3a-4f85-b2e4-0a9f1d3c5e04"

    /**
     * Both location permissions are granted and the GPS provider enabled before launch, so the
     * fragment can receive simulated fixes.
     */
    private fun launchWithGps(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return launchHome().get()
    }

    /** Opens the truck tab and, when asked, turns the connection switch on. */
    private fun HomeActivity.truckTab(connect: Boolean = true): MapBoxLayoutBinding {
        findViewById<View>(R.id.ivTruck).performClick()
        waitFor("truck tab") { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MapFragmentNew }
        val binding = MapBoxLayoutBinding.bind(supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView())
        // After the switch click, the map must become visible before the binding is returned and
        // used.
        if (connect) {
            findViewById<View>(R.id.activateSwitch).performClick()
            waitFor("map shown") { binding.mapView.visibility == View.VISIBLE }
        }
        return binding
    }

    /** Feeds a GPS fix and waits until it is the current position (and, while connected, its tick is saved). */
    private fun HomeActivity.fix(lat: Double, lng: Double) {
        // The tick count is taken before the fix, so the one row the fix adds while connected can
        // be detected.
        val ticks = db.coordinatesDao().getCoordinates().size
        fixTime += 5000
        val time = fixTime
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // elapsedRealtimeNanos is the same millisecond time scaled by 1,000,000. For example,
            // time 1000 gives 1,000,000,000 ns.
            latitude = lat; longitude = lng; accuracy = 5f; this.time = time; elapsedRealtimeNanos = time * 1_000_000
        })
        // The fix counts as applied once the view model's latest location carries this exact time.
        waitFor("fix at $lat,$lng") { viewModel(this).getLatestLocation()?.time == time }
        // The tick wait runs only when the stored connection status is on, the only case in which
        // it is expected to save a tick.
        if (PreferenceUtils.getConnectionStatus()) waitFor("tick saved") { db.coordinatesDao().getCoordinates().size == ticks + 1 }
    }

    /**
     * Returns the trip whose load time matches the stored load time, or null if none does.
     */
    private fun currentTrip(): TripEntity? = db.tripsDao().getRecentTrip(PreferenceUtils.getTripLoadedAt())

    private fun MapView.marks(): List<PointAnnotation> =
        annotations.managers.flatMap { (it as PointAnnotationManager).annotations }

    /**
     * Pins are annotations with no data or JSON-null data, such as the load and dump markers.
     * Trucks carry a JSON object as data.
     */
    private fun MapView.pins() = marks().filter { it.data?.isJsonNull != false }

    private fun MapView.trucks() = marks().filter { it.data?.isJsonObject == true }

    /**
     * The resource id the icon bitmap was created from, so icons can be compared as ids.
     */
    private fun PointAnnotation.icon() = shadowOf(iconImageBitmap).createdFromResId

    private fun MapView.tips() = viewAnnotationManager.annotations.keys.map { TipviewTruckBinding.bind(it) }

    private fun MapBoxLayoutBinding.pickerTitles() = valuePickerView.items.map { it.title }

    /**
     * The picker's first child holds one TextView per row. The row whose text equals [title] is
     * clicked, and first() fails if none matches.
     */
    private fun MapBoxLayoutBinding.pick(title: String) {
        val rows = valuePickerView.getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == title }.performClick()
    }

    /**
     * Idles the main looper for the time left until the given uptime, so delays can be measured
     * from a recorded click time.
     */
    private fun idleUntil(uptime: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()))

    private fun latestAlert() = ShadowDialog.getLatestDialog() as? AlertDialog

    @Test
    fun unpairedHaulLoadsThenUnloadsWithNoMaterialAndShowsFinishedDialogAndRedPin() {
        val home = launchWithGps()
        val map = home.truckTab(connect = false)
        // While disconnected, a prompt stands in for the map, and the load button is hidden.
        assertEquals(View.VISIBLE, map.tvActivateConnection.visibility)
        assertEquals(home.getString(R.string.please_activate_connection), map.tvActivateConnection.text.toString())
        assertEquals(View.GONE, map.mapView.visibility)
        assertEquals(View.GONE, map.btnLoad.visibility)

        home.findViewById<View>(R.id.activateSwitch).performClick()
        waitFor("map shown") { map.mapView.visibility == View.VISIBLE }
        assertEquals(View.GONE, map.tvActivateConnection.visibility)
        assertEquals(View.VISIBLE, map.btnLoad.visibility)
        assertEquals(View.VISIBLE, map.ivRecenter.visibility)
        waitFor("position puck") { map.mapView.location.enabled }
        assertNotNull(map.mapView.location.locationPuck)

        home.fix(47.4000, 9.6200)
        // Recentering moves the camera to the last fix, at zoom 16.
        map.ivRecenter.performClick()
        assertEquals(47.4000, map.mapView.getMapboxMap().center!!.latitude(), 1e-9)
        assertEquals(16.0, map.mapView.getMapboxMap().zoom, 0.0)

        val ticks = db.coordinatesDao().getCoordinates().size
        // With no storeToken call, the load skips the picker. It labels the trip "no material" and
        // draws the green load pin at once.
        map.btnLoad.performClick()
        assertEquals(View.VISIBLE, map.btnUnLoadLayout.visibility)
        assertEquals(home.getString(R.string.no_material), map.btnMaterialName.text.toString())
        assertEquals(listOf(R.drawable.marker_green), map.mapView.pins().map { it.icon() })
        // Loading saves the trip and one extra tick for the load point. dumpAt stays 0 until
        // unload.
        waitFor("trip and load tick saved") { currentTrip() != null && db.coordinatesDao().getCoordinates().size == ticks + 1 }
        val loaded = currentTrip()!!
        assertEquals(47.4000, loaded.loadLatitude!!, 1e-9)
        assertEquals(9.6200, loaded.loadLongitude!!, 1e-9)
        assertEquals(0L, loaded.dumpAt)

        // The material button does nothing on a trip without a material.
        map.btnMaterialName.performClick()
        assertEquals(View.GONE, map.materialPicker.visibility)

        // These two fixes make two legs, north then east, which the distance check below sums.
        home.fix(47.4010, 9.6200)
        home.fix(47.4010, 9.6215)
        // The uptimes at the click and at the dialog's first appearance anchor the two 2000 ms
        // timers checked below.
        val clickedAt = SystemClock.uptimeMillis()
        map.btnUnLoad.performClick()
        waitFor("haul finished dialog") { latestAlert()?.isShowing == true }
        val shownAt = SystemClock.uptimeMillis()
        val trip = db.tripsDao().getTrips().single()
        assertEquals(loaded.loadAt, trip.loadAt)
        assertTrue(trip.dumpAt > trip.loadAt)
        assertEquals(47.4010, trip.dumpLatitude!!, 1e-9)
        assertEquals(9.6215, trip.dumpLongitude!!, 1e-9)
        // The expected distance is the sum of both legs from Location.distanceBetween, within 0.5
        // m. It must also equal the summed per-tick distances between the load and dump times,
        // within 0.01 m.
        val legs = FloatArray(1).also { Location.distanceBetween(47.4000, 9.6200, 47.4010, 9.6200, it) }[0] +
            FloatArray(1).also { Location.distanceBetween(47.4010, 9.6200, 47.4010, 9.6215, it) }[0]
        assertEquals(legs, trip.distance!!, 0.5f)
        assertEquals(db.coordinatesDao().getCoordinatesBetweenStartAndEndTime(trip.loadAt, trip.dumpAt).sumOf { it.distance!!.toDouble() }.toFloat(), trip.distance!!, 0.01f)
        val message = latestAlert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("Material: None"))
        // Distance is shown in km with two decimals and a dot. About 111 m north plus about 113 m
        // east gives roughly 224 m, which shows as "0.22km".
        assertTrue(message, message.contains("Distance: ${String.format(Locale.ENGLISH, "%.2f", trip.distance!! / 1000)}km"))
        assertEquals(View.INVISIBLE, map.btnUnLoadLayout.visibility)
        val red = map.mapView.pins().single { it.icon() == R.drawable.marker_red }
        assertEquals(47.4010, red.point.latitude(), 1e-9)
        // After unload, the stored load time is reset to 0.
        assertEquals(0L, PreferenceUtils.getTripLoadedAt())

        // 1990 ms after the click, the dialog and both pins remain. At 2000 ms the pins are gone.
        // The dialog closes 2000 ms after it was shown, and the load button then shows again.
        idleUntil(clickedAt + 1990)
        assertTrue(latestAlert()!!.isShowing)
        assertEquals(2, map.mapView.pins().size)
        idleUntil(clickedAt + 2000)
        assertTrue(map.mapView.pins().isEmpty())
        idleUntil(shownAt + 2000)
        assertFalse(latestAlert()!!.isShowing)
        assertEquals(View.VISIBLE, map.btnLoad.visibility)

        // the next load's pin is drawn again
        map.btnLoad.performClick()
        assertEquals(listOf(R.drawable.marker_green), map.mapView.pins().map { it.icon() })
    }

    @Test
    fun pairedLoadPicksMaterialChangesItUnloadPostsHaulAndStoredMaterialSkipsPicker() {
        // With storeToken called, the load opens the material picker and hides the map.
        storeToken()
        val home = launchWithGps()
        val map = home.truckTab()
        home.fix(47.4000, 9.6200)

        map.btnLoad.performClick()
        waitFor("material picker") { map.materialPicker.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, map.btnConfirm.visibility)
        assertEquals(View.GONE, map.mapView.visibility)
        assertEquals(listOf("Topsoil", "Clay", "Gravel 0/32", "Blasted rock"), map.pickerTitles())
        // The trip row is saved before a material is chosen, and confirming the pick then writes
        // its material uuid.
        waitFor("trip saved") { currentTrip() != null }
        map.pick("Gravel 0/32")
        map.btnConfirm.performClick()
        assertEquals(View.VISIBLE, map.btnUnLoadLayout.visibility)
        assertEquals(View.GONE, map.materialPicker.visibility)
        assertEquals("Gravel 0/32", map.btnMaterialName.text.toString())
        assertEquals(listOf(R.drawable.marker_green), map.mapView.pins().map { it.icon() })
        waitFor("trip material set") { currentTrip()?.materialUuid == gravel }

        // With a material set, the material button reopens the picker. Picking another material
        // replaces it on the trip and in the stored selection, and the single load pin stays.
        map.btnMaterialName.performClick()
        waitFor("picker reopened") { map.materialPicker.visibility == View.VISIBLE }
        map.pick("Blasted rock")
        map.btnConfirm.performClick()
        assertEquals("Blasted rock", map.btnMaterialName.text.toString())
        assertEquals(1, map.mapView.pins().size)
        waitFor("trip material changed") { currentTrip()?.materialUuid == rock }
        assertEquals(rock, PreferenceUtils.getSelectedMaterialDO()?.uuid)

        home.fix(47.4010, 9.6200)
        val loadAt = PreferenceUtils.getTripLoadedAt()
        map.btnUnLoad.performClick()
        waitFor("haul finished dialog") { latestAlert()?.isShowing == true }
        val message = latestAlert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("Material: Blasted rock"))
        // Unload posts one haul carrying the chosen material's uuid, and the trip is then marked
        // synced.
        waitFor("haul posted") { cloud.hauls.size == 1 }
        assertEquals(rock, cloud.hauls[0]["material"].asJsonObject["uuid"].asString)
        waitFor("trip marked synced") { db.tripsDao().getTrips().single { it.loadAt == loadAt }.synced == true }
        // Lets the 2000 ms post-unload timers run, so the next load starts from the load button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        // The stored material is still offered, so the next load takes it without the picker.
        map.btnLoad.performClick()
        waitFor("unload with stored material") { map.btnUnLoadLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, map.materialPicker.visibility)
        assertEquals("Blasted rock", map.btnMaterialName.text.toString())
        // The new trip has a new load time but keeps the stored material's uuid.
        waitFor("new trip takes stored material") { currentTrip()?.let { it.loadAt != loadAt && it.materialUuid == rock } == true }
    }

    @Test
    fun nearbyTrucksAreDrawnWithoutOwnUnitAndTipsToggleAcrossRefreshes() {
        storeToken()
        // No permission is granted and no fix is fed here; the other units appear without them.
        // The longer limit is passed to waitFor.
        val home = launchHome().get()
        val map = home.truckTab()
        val others = listOf("Dump Truck 07", "Dump Truck 15", "Excavator 03")
        // Three other units are drawn, and their tip names are compared in order.
        waitFor("other trucks drawn", 30) { map.mapView.tips().map { it.haulName.text.toString() } == others }
        val trucks = map.mapView.trucks()
        assertEquals(3, trucks.size)
        assertTrue(trucks.all { it.icon() == R.drawable.near_by_truck })
        assertEquals(47.40388, trucks[0].point.latitude(), 1e-9)
        assertEquals(9.62519, trucks[0].point.longitude(), 1e-9)
        val tips = map.mapView.viewAnnotationManager.annotations.keys.toList()
        assertTrue(tips.all { it.visibility == View.GONE })
        map.mapView.tips().forEach {
            // The text is "Last seen", optional hour and minute parts, then seconds, for example
            // "Last seen 1h 2m 3s ago" or "Last seen 5s ago".
            assertTrue(it.lastSeen.text.toString(), it.lastSeen.text.matches(Regex("Last seen (\\d+h )?(\\d+m )?\\d+s ago")))
        }

        // Finds the manager that holds the trucks. Each click toggles the clicked truck's tip:
        // trucks[1] on, trucks[1] off, then trucks[2] on.
        val manager = map.mapView.annotations.managers.map { it as PointAnnotationManager }.single { trucks[0] in it.annotations }
        manager.click(trucks[1])
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), tips.map { it.visibility })
        manager.click(trucks[1])
        assertEquals(View.GONE, tips[1].visibility)
        manager.click(trucks[2])
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), tips.map { it.visibility })

        // The next fetch (every 20 s) redraws the trucks and keeps the open tip open.
        waitFor("trucks redrawn", 30) { map.mapView.trucks().let { it.size == 3 && it.none { t -> t in trucks } } }
        // Refreshes reuse the same single manager with one click listener, so they add neither
        // managers nor listeners, and the third tip stays open.
        assertEquals(listOf(manager), map.mapView.annotations.managers)
        assertEquals(1, manager.clickListeners.size)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), map.mapView.viewAnnotationManager.annotations.keys.map { it.visibility })
    }

    @Test
    fun offlineMaterialsComeFromDatabaseAndNoneShowsError() {
        storeToken()
        // Offline with no stored materials, a load shows an error dialog and opens neither the
        // picker nor a pin.
        goOffline()
        val home = launchWithGps()
        val map = home.truckTab()
        home.fix(47.4000, 9.6200)

        map.btnLoad.performClick()
        waitFor("no-materials error") { latestAlert()?.isShowing == true }
        assertEquals(
            home.getString(R.string.no_materials_are_available_cant_initiate_a_load__please_add_a_material_in_leica_conx),
            latestAlert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        assertEquals(View.GONE, map.materialPicker.visibility)
        assertTrue(map.mapView.pins().isEmpty())
        latestAlert()!!.dismiss()

        // Once materials are stored, the picker lists them in insertion order, and confirming
        // without a pick takes the first one.
        db.materialsDao().insertList(listOf(MaterialEntity("m-1", null, "Sand (stored)", null), MaterialEntity("m-2", null, "Loam (stored)", null)))
        map.btnLoad.performClick()
        waitFor("material picker") { map.materialPicker.visibility == View.VISIBLE }
        assertEquals(listOf("Sand (stored)", "Loam (stored)"), map.pickerTitles())
        map.btnConfirm.performClick()
        assertEquals("Sand (stored)", map.btnMaterialName.text.toString())
        waitFor("trip material set") { currentTrip()?.materialUuid == "m-1" }
    }

    @Test
    fun runningTripIsResumedWhenTabReopensAndBackFollowsTheScreen() {
        storeToken()
        val home = launchWithGps()
        var map = home.truckTab()
        home.fix(47.4000, 9.6200)

        // Back with the picker open drops the load and shows the map again.
        map.btnLoad.performClick()
        waitFor("material picker") { map.materialPicker.visibility == View.VISIBLE }
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, map.materialPicker.visibility)
        assertEquals(View.VISIBLE, map.btnLoad.visibility)
        // The dropped load resets the stored load time to 0, and the activity keeps running.
        assertEquals(0L, PreferenceUtils.getTripLoadedAt())
        assertFalse(home.isFinishing)

        home.fix(47.4005, 9.6205)
        map.btnLoad.performClick()
        waitFor("material picker") { map.materialPicker.visibility == View.VISIBLE }
        waitFor("trip saved") { currentTrip() != null }
        map.pick("Gravel 0/32")
        map.btnConfirm.performClick()
        waitFor("trip material set") { currentTrip()?.materialUuid == gravel }

        // Leaving for history and coming back restores the running trip without the switch being
        // clicked again. The unload row, the material label and the green pin at the second fix's
        // position all return.
        home.findViewById<View>(R.id.ivHistory).performClick()
        waitFor("history tab") { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HistoryFragment }
        map = home.truckTab(connect = false)
        waitFor("trip resumed") { map.btnUnLoadLayout.visibility == View.VISIBLE }
        assertEquals("Gravel 0/32", map.btnMaterialName.text.toString())
        waitFor("load pin") { map.mapView.pins().isNotEmpty() }
        val pin = map.mapView.pins().single()
        assertEquals(R.drawable.marker_green, pin.icon())
        assertEquals(47.4005, pin.point.latitude(), 1e-9)

        // Back with Unload showing closes the app.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
