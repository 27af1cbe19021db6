/*
 * Robolectric tests of the work done once HomeActivity starts: incomplete trips and trips or ticks
 * older than 30 days are deleted, the profile is submitted, and unsynced trips and coordinates are
 * posted to cloud as hauls and ticks, then marked synced. Failed posts leave rows unsynced; trips
 * go out when a network callback reports connectivity and ticks on a later timer run. closeHome
 * tears down the activity that start launched.
 */
package leica.conx.earthmover.viewmodels

import android.net.ConnectivityManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.database.entites.CoordinatesEntity
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.standin.CloudStandIn
import leica.conx.earthmover.ui.HomeActivity
import leica.conx.earthmover.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

class SyncTest : AppTest() {

    /**
     * Milliseconds in a day, 86,400,000; 29 days lie within the 30-day window cleanup keeps, 31
     * days beyond it.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val material = "6d2b7e90-1c3a-4f85-b2e4-0a9f1d3c5e01"
    /**
     * Set by start so that closeHome can pause, stop and destroy the activity after each test.
     */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun closeHome() {
        home?.pause()?.stop()?.destroy()
    }

    private fun start(): HomeActivity = launchHome().also { home = it }.get()

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in UTC, e.g. 0 gives 1970-01-01 00:00:00,
     * the form of the haul's load_at and dump_at.
     */
    private fun utc(time: Long) =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)

    @Test
    fun startCleansUpSubmitsProfileAndSyncsTripsAndTicks() {
        val token = storeToken()
        val now = System.currentTimeMillis()
        val db = database()
        // A finished unsynced trip with a material, one whose dump time and dump coordinates are
        // 0, and a synced one from 31 days ago.
        val trip = TripEntity(now - 600_000, 47.0, 8.0, now - 300_000, 47.1, 8.1, false, material, 1234f)
        val incomplete = TripEntity(now - 120_000, 47.2, 8.2, 0, 0.0, 0.0, false, "", 0f)
        val old = TripEntity(now - 31 * day, 47.0, 8.0, now - 31 * day + 60_000, 47.1, 8.1, true, "", 5f)
        listOf(trip, incomplete, old).forEach { db.tripsDao().insert(it) }
        val tick = now - 400_000
        // Only this unsynced coordinate should survive and be posted; the synced one is 31 days
        // old.
        db.coordinatesDao().insert(CoordinatesEntity(tick, 431.0, 0, 12f, 47.05, 8.05, false, true, 2.5f))
        db.coordinatesDao().insert(CoordinatesEntity(now - 31 * day, 431.0, 0, 3f, 47.0, 8.0, true, true, 0f))

        start()
        waitFor("incomplete and old trips deleted") {
            db.tripsDao().getRecentTrip(incomplete.loadAt) == null && db.tripsDao().getRecentTrip(old.loadAt) == null
        }
        waitFor("profile submitted") { cloud.profiles[token] != null }
        assertEquals("EarthMover", cloud.profiles[token]!!["Client-Name"].asString)

        waitFor("trip posted and marked synced") { db.tripsDao().getRecentTrip(trip.loadAt)?.synced == true }
        // The haul is found by its load time and must carry the trip's dump time, positions,
        // distance and the material nested as material.uuid.
        val haul = cloud.hauls.first { it["load_at"].asString == utc(trip.loadAt) }
        assertEquals(utc(trip.dumpAt), haul["dump_at"].asString)
        assertEquals(listOf(47.0, 8.0, 47.1, 8.1), listOf("load_latitude", "load_longitude", "dump_latitude", "dump_longitude").map { haul[it].asDouble })
        assertEquals(1234f, haul["distance"].asFloat)
        assertEquals(material, haul["material"].asJsonObject["uuid"].asString)
        assertNotNull(haul["uuid"])

        waitFor("old tick deleted, recent tick posted and marked synced") {
            db.coordinatesDao().getCoordinates().map { it.time to it.isSynced } == listOf(tick to true)
        }
        // The tick's time goes out in seconds (tick / 1000), 12f and 431.0 as whole numbers;
        // distinct() counts repeated posts once.
        assertEquals(listOf(CloudStandIn.Tick(tick / 1000, 47.05, 8.05, true, 12, 2.5, 431, 0)), cloud.ticks.distinct())
    }

    @Test
    fun failedPostKeepsTripAndTicksUnsyncedUntilTheNextTry() {
        storeToken()
        val now = System.currentTimeMillis()
        val db = database()
        val trip = TripEntity(now - 600_000, 47.0, 8.0, now - 300_000, 47.1, 8.1, false, "", 800f)
        db.tripsDao().insert(trip)
        db.coordinatesDao().insert(CoordinatesEntity(now - 400_000, 431.0, 0, 12f, 47.05, 8.05, false, true, 0f))
        // With failPosts set cloud rejects posts; runBlocking returns only after both posters ran,
        // so the asserts see their result.
        cloud.failPosts = true

        val viewModel = viewModel(start())
        runBlocking(Dispatchers.IO) {
            UnSyncedTripPoster(viewModel).run()
            UnSyncedTicksPoster(viewModel).run()
        }
        assertEquals(false, db.tripsDao().getRecentTrip(trip.loadAt)!!.synced)
        assertEquals(1, db.coordinatesDao().getUnSyncedCoordinates().size)
        assertTrue(cloud.hauls.isEmpty() && cloud.ticks.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("postTicks()").any { it.msg == "Failed" })

        // Connectivity returns: the app's network callback feeds NetworkStateManager, HomeActivity posts the trips.
        cloud.failPosts = false
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitFor("trip posted when connectivity returns") { db.tripsDao().getRecentTrip(trip.loadAt)?.synced == true }
        assertTrue(cloud.hauls.any { it["load_at"].asString == utc(trip.loadAt) })
        // Ticks wait for a later timer run, not the network callback.
        waitFor("ticks posted on the next timer run") { db.coordinatesDao().getUnSyncedCoordinates().isEmpty() }
        assertEquals(1, cloud.ticks.distinct().size)
    }

    @Test
    fun cleanupKeepsThirtyDaysOfTripsAndTicks() {
        val now = System.currentTimeMillis()
        val db = database()
        val recent = TripEntity(now - 29 * day, 47.0, 8.0, now - 29 * day + 60_000, 47.1, 8.1, true, "", 5f)
        val old = TripEntity(now - 31 * day, 47.0, 8.0, now - 31 * day + 60_000, 47.1, 8.1, true, "", 5f)
        listOf(recent, old).forEach { db.tripsDao().insert(it) }
        listOf(now - 29 * day, now - 31 * day).forEach {
            db.coordinatesDao().insert(CoordinatesEntity(it, 431.0, 0, 3f, 47.0, 8.0, true, true, 0f))
        }

        start()
        waitFor("trips and ticks older than 30 days deleted") {
            db.tripsDao().getRecentTrip(old.loadAt) == null && db.coordinatesDao().getCoordinates().size == 1
        }
        assertNotNull(db.tripsDao().getRecentTrip(recent.loadAt))
        assertEquals(now - 29 * day, db.coordinatesDao().getCoordinates().single().time)
    }

    @Test
    fun incompleteTripsDeletedAtStartFinishedKept() {
        val now = System.currentTimeMillis()
        val db = database()
        val incomplete = TripEntity(now - 120_000, 47.2, 8.2, 0, 0.0, 0.0, false, "", 0f)
        // Dumped on the prime meridian: only a trip with both dump coordinates 0 is incomplete.
        val finished = TripEntity(now - 600_000, 51.4, 0.1, now - 300_000, 51.48, 0.0, true, "", 900f)
        listOf(incomplete, finished).forEach { db.tripsDao().insert(it) }
        // The preference points at the incomplete trip; deleting that trip must reset it to 0.
        PreferenceUtils.setTripLoadedAt(incomplete.loadAt)

        start()
        waitFor("incomplete trip deleted") { db.tripsDao().getRecentTrip(incomplete.loadAt) == null }
        assertEquals(finished, db.tripsDao().getRecentTrip(finished.loadAt))
        assertEquals(0L, PreferenceUtils.getTripLoadedAt())
    }
}
