/*
 * Checks the trip details screen reached from HomeActivity's history tab. It covers the date, the
 * load and unload times, the duration, distance and material texts, and the route drawn on the map
 * from coordinate ticks inside the trip window. It also covers the start and end markers with
 * their tips, the end-marker anchor for very short trips, and the attribution dialog and logo
 * links. Each test seeds the database before launching HomeActivity. It then opens a trip through
 * openDetails, which taps a history row, and closes it with back, so one launch can visit several
 * rows. Rows are listed newest first.
 */
package leica.conx.earthmover.ui.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.CoordinatesEntity
import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class HistoryDetailsFragmentTest : AppTest() {

    /**
     * Captured once per test instance, so every at() call in a test lands on the same calendar
     * day.
     */
    private val today = LocalDate.now()

    /**
     * Converts a wall-clock time today in the default zone to epoch milliseconds. For example,
     * at(8, 12, 30) is 08:12:30 local time, which is why the screen is expected to show
     * "08:12:30".
     */
    private fun at(hour: Int, minute: Int, second: Int = 0) =
        today.atTime(hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Builds a synced, valid coordinate tick at the given time and position. Its timestamp decides
     * whether it falls inside a trip's route window.
     */
    private fun tick(time: Long, latitude: Double, longitude: Double) =
        CoordinatesEntity(time, latitude = latitude, longitude = longitude, isSynced = true, isValid = true)

    /**
     * Reads a TextView's text by id as a plain String, so it can be compared with string literals.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the history tab (once) and the details of the trip in [row]; returns the details' view. */
    private fun HomeActivity.openDetails(row: Int): View {
        // The history tab is only clicked when it is not already shown, so repeated calls after
        // closeDetails reuse the open list.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) !is HistoryFragment) {
            findViewById<ImageView>(R.id.ivHistory).performClick()
            waitFor("history tab") { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HistoryFragment }
        }
        val list = supportFragmentManager.fragments.first { it is HistoryFragment }.requireView()
            .findViewById<RecyclerView>(R.id.rvMaterials)
        // Row views are bound asynchronously, so the wait for a view holder at [row] must come
        // before the click, or the !! below would fail.
        waitFor("history row $row") { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The details fragment is expected as the last added fragment, on top of the history
        // fragment.
        waitFor("details") { supportFragmentManager.fragments.lastOrNull() is HistoryDetailsFragment }
        return supportFragmentManager.fragments.last().requireView()
    }

    /**
     * Closes the details through the back dispatcher and waits until no HistoryDetailsFragment
     * remains. This leaves the history list ready for the next openDetails.
     */
    private fun HomeActivity.closeDetails() {
        onBackPressedDispatcher.onBackPressed()
        waitFor("details closed") { supportFragmentManager.fragments.none { it is HistoryDetailsFragment } }
    }

    /**
     * single() fails the test unless the map holds exactly one point annotation manager.
     */
    private fun MapView.markers() = annotations.managers.filterIsInstance<PointAnnotationManager>().single()

    @Test
    fun showsTripTextsRouteMarkersAndTipsAndTitleGoesBack() {
        // Material "m-1", named Gravel, is linked to the 08:00 trip. The 09:00 trip has an empty
        // material id.
        database().materialsDao().insert(MaterialEntity("m-1", value = "Gravel"))
        database().tripsDao().apply {
            // The arguments are load time, load latitude and longitude, dump time, dump latitude
            // and longitude, a flag, the material id and the distance in metres. So 1400 is shown
            // below as "1.4km".
            insert(TripEntity(at(8, 0), 47.0, 8.0, at(8, 12, 30), 47.02, 8.02, true, "m-1", 1400f))
            insert(TripEntity(at(9, 0), 47.5, 8.5, at(9, 5), 47.6, 8.6, true, "", 300f))
        }
        // Ticks before and after the trip, and during the newer trip, are not part of its route.
        database().coordinatesDao().insertList(listOf(
            tick(at(7, 59, 50), 46.9, 7.9),
            tick(at(8, 0), 47.0, 8.0),
            tick(at(8, 5), 47.01, 8.01),
            tick(at(8, 12, 30), 47.02, 8.02),
            tick(at(8, 13), 47.1, 8.1),
            tick(at(9, 2), 47.5, 8.5),
        ))
        val home = launchHome().get()
        // With two trips listed newest first, row 1 is the older 08:00 trip.
        val details = home.openDetails(1)

        val loadAt = at(8, 0)
        // The date is compared with the UTC calendar date of the load instant, while the times
        // below are local. Near midnight the two can fall on different days.
        assertEquals(Instant.ofEpochMilli(loadAt).atZone(ZoneOffset.UTC).toLocalDate().toString(), details.text(R.id.tvDate))
        assertEquals("08:00:00", details.text(R.id.tvLoadTime))
        assertEquals("08:12:30", details.text(R.id.tvUnLoadTime))
        // A duration of 12 min 30 s shows as "12:30", with no hour part because it is under an
        // hour.
        assertEquals("12:30", details.text(R.id.tvDuration))
        assertEquals("1.4km", details.text(R.id.tvDistance))
        // The material name is filled in later than the other texts, so it is polled rather than
        // asserted at once.
        waitFor("material name") { details.text(R.id.tvMaterialName) == "Gravel" }

        val map = details.findViewById<MapView>(R.id.mapView)
        // Annotation managers only appear once the route is drawn, so a non-empty manager list is
        // the signal to go on.
        waitFor("route") { map.annotations.managers.isNotEmpty() }
        // Points are built longitude first. Both ends of the window are inclusive, so the ticks at
        // exactly 08:00 and 08:12:30 are the first and last route points.
        val route = listOf(Point.fromLngLat(8.0, 47.0), Point.fromLngLat(8.01, 47.01), Point.fromLngLat(8.02, 47.02))
        val line = map.annotations.managers.filterIsInstance<PolylineAnnotationManager>().single().annotations.single()
        assertEquals(route, line.points)
        // The first marker is the start and the second is the end.
        val (start, end) = map.markers().annotations
        assertEquals(route.first(), start.point)
        assertEquals(route.last(), end.point)
        // Icons are compared pixel by pixel with sameAs against freshly decoded drawables.
        assertTrue(start.iconImageBitmap!!.sameAs(BitmapFactory.decodeResource(app.resources, R.drawable.marker_green)))
        assertTrue(end.iconImageBitmap!!.sameAs(BitmapFactory.decodeResource(app.resources, R.drawable.marker_red)))
        assertEquals(route.first(), map.getMapboxMap().center)

        // Tips are taken in insertion order: the start tip, then the end tip.
        val (startTip, endTip) = map.viewAnnotationManager.annotations.keys.toList()
        assertEquals(app.getString(R.string.load_at, "08:00:00"), startTip.text(R.id.textNativeView))
        assertEquals(app.getString(R.string.dump_at, "08:12:30"), endTip.text(R.id.textNativeView))
        assertEquals(listOf(View.GONE, View.GONE), listOf(startTip.visibility, endTip.visibility))
        // Each marker click toggles only its own tip. Start on, then end on, then start off leaves
        // only the end tip visible.
        map.markers().click(start)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(startTip.visibility, endTip.visibility))
        map.markers().click(end)
        map.markers().click(start)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(startTip.visibility, endTip.visibility))

        // Tapping the title acts like back: the details close, the activity keeps running and the
        // history list shows again.
        details.findViewById<TextView>(R.id.tvTitle).performClick()
        waitFor("details closed") { home.supportFragmentManager.fragments.none { it is HistoryDetailsFragment } }
        assertFalse(home.isFinishing)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HistoryFragment)
    }

    @Test
    fun endMarkerOfTripsUpToTwentyMetresIsAnchoredBottomLeft() {
        // Both trips cover the same short hop, and only the stored distance differs: 20 m against
        // 21 m.
        database().tripsDao().apply {
            insert(TripEntity(at(8, 0), 47.0, 8.0, at(8, 1), 47.0001, 8.0001, true, "", 20f))
            insert(TripEntity(at(9, 0), 47.0, 8.0, at(9, 1), 47.0001, 8.0001, true, "", 21f))
        }
        database().coordinatesDao().insertList(listOf(
            tick(at(8, 0), 47.0, 8.0), tick(at(8, 1), 47.0001, 8.0001),
            tick(at(9, 0), 47.0, 8.0), tick(at(9, 1), 47.0001, 8.0001),
        ))
        val home = launchHome().get()
        // Row 1 is the older 20 m trip and row 0 is the 21 m trip. Each map's anchors are read
        // before its details are closed and the next row is opened.
        val anchors = listOf(1, 0).map { row ->
            val map = home.openDetails(row).findViewById<MapView>(R.id.mapView)
            waitFor("markers") { map.annotations.managers.isNotEmpty() }
            map.markers().annotations.map { it.iconAnchor }.also { home.closeDetails() }
        }
        // In both trips the start marker is anchored at BOTTOM. The end marker moves to
        // BOTTOM_LEFT at exactly 20 m but not at 21 m, so 20 counts as short.
        assertEquals(listOf(IconAnchor.BOTTOM, IconAnchor.BOTTOM_LEFT), anchors[0])
        assertEquals(listOf(IconAnchor.BOTTOM, IconAnchor.BOTTOM), anchors[1])
    }

    @Test
    fun durationAndDistanceTexts() {
        // The trips sit around the format boundaries. Counting rows down from 3 visits them oldest
        // first, which is insertion order.
        database().tripsDao().apply {
            insert(TripEntity(at(8, 0), 47.0, 8.0, at(8, 0, 45), 47.01, 8.01, true, "", 999f))
            insert(TripEntity(at(9, 0), 47.0, 8.0, at(9, 10, 5), 47.01, 8.01, true, "", 1000f))
            insert(TripEntity(at(10, 0), 47.0, 8.0, at(11, 2, 5), 47.01, 8.01, true, "", 12345f))
            insert(TripEntity(at(12, 0), 47.0, 8.0, at(12, 1), 47.01, 8.01, true, "", null))
        }
        val home = launchHome().get()
        val texts = (3 downTo 0).map { row ->
            home.openDetails(row).let { listOf(it.text(R.id.tvDuration), it.text(R.id.tvDistance)) }
                .also { home.closeDetails() }
        }
        // Worked cases: 45 s shows "45s", 10 min 5 s shows "10:05", 1 h 2 min 5 s gains an hour
        // part "01:02:05", and 1 min shows "01:00". 999 m stays in metres, 1000 m becomes "1.0km"
        // and 12345 m rounds to "12.3km". A null distance leaves the text empty.
        assertEquals(
            listOf(listOf("45s", "999m"), listOf("10:05", "1.0km"), listOf("01:02:05", "12.3km"), listOf("01:00", "")),
            texts,
        )
    }

    @Test
    fun attributionDialogAndLogoOpenTheBrowserOrToastWithoutOne() {
        database().tripsDao().insert(TripEntity(at(8, 0), 47.0, 8.0, at(8, 5), 47.01, 8.01, true, "", 900f))
        database().coordinatesDao().insert(tick(at(8, 0), 47.0, 8.0))
        val home = launchHome().get()
        val map = home.openDetails(0).findViewById<MapView>(R.id.mapView)
        waitFor("map set up") { map.annotations.managers.isNotEmpty() }
        // Clearing the queue means only intents started from here on are seen.
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, as on a device with no browser.
        shadowOf(home).clearNextStartedActivities()
        shadowOf(app).checkActivities(true)

        map.attribution.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val items = dialog.listView
        // The attribution dialog lists three entries, and item 1 is the OpenStreetMap entry.
        assertEquals(listOf("© Mapbox", "© OpenStreetMap", "© Improve this map"),
            (0 until items.adapter.count).map { (items.adapter.getView(it, null, items) as TextView).text.toString() })
        shadowOf(items).performItemClick(1)
        // With no browser installed, the click starts nothing and a toast carries the no-browser
        // message instead.
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(app.getString(R.string.mapbox_attributionErrorNoBrowser), ShadowToast.getTextOfLatestToast())

        // Registers a fake browser activity for VIEW intents on http and https, so the same item
        // click can now resolve.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        map.attribution.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(1)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://www.openstreetmap.org/copyright", opened.dataString)

        // The logo is checked on the truck tab's map, so the details are closed and that tab is
        // opened first.
        home.closeDetails()
        home.findViewById<ImageView>(R.id.ivTruck).performClick()
        waitFor("truck tab") { home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is MapFragmentNew }
        home.findViewById<ImageView>(R.id.ivMapBoxLogo).performClick()
        val logo = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, logo.action)
        assertEquals("https://docs.mapbox.com/help/getting-started/attribution/#mapbox-maps-sdk-for-android", logo.dataString)
    }
}
