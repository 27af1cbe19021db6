/*
 * Checks the home screen's first view and its tab switching against one stored trip. The test
 * seeds a finished trip through a second database connection, launches HomeActivity and waits for
 * the settings tab. It then clicks the truck and history icons and checks which fragment fills
 * fragmentContainer and which icon is highlighted. Finally it presses back.
 */
package leica.conx.earthmover.ui

import android.widget.ImageView
import android.widget.TextView
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.ui.fragments.HistoryFragment
import leica.conx.earthmover.ui.fragments.MapFragmentNew
import leica.conx.earthmover.ui.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeActivityTest : AppTest() {

    /**
     * createdFromResId gives the drawable resource an ImageView was loaded from, so icons compare
     * by resource id.
     */
    private fun HomeActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun HomeActivity.tab() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun opensOnSettingsAndTabsSwapFragmentsWithCountsAndStatus() {
        val now = System.currentTimeMillis()
        // A single trip, which is why both the history count and the unsynced count are expected
        // to read 1.
        database().tripsDao().insert(TripEntity(now - 1000, 47.0, 8.0, now, 47.1, 8.1, false, "", 12f))

        val home = launchHome().get()
        waitFor("settings tab") { home.tab() is SettingsFragment }
        assertEquals(R.drawable.settings_new_h_day, home.icon(R.id.ivSettings))
        assertEquals(R.drawable.truck_new_day, home.icon(R.id.ivTruck))
        assertEquals(home.getString(R.string.working_offline), home.text(R.id.tvProjectName))
        // The counts are filled in after launch, so the test waits for them instead of reading
        // them at once.
        waitFor("trip counts") { home.text(R.id.tvHistoryCount) == "1" && home.text(R.id.tvUnSyncCount) == "1" }
        waitFor("internet status icon") { home.findViewById<ImageView>(R.id.ivInternetStatus).drawable != null }
        // NetworkUtils returns ic_wifi_good for any cellular network or for Wi-Fi at signal level
        // 2.
        assertEquals(R.drawable.ic_wifi_good, home.icon(R.id.ivInternetStatus))
        // No fix has been delivered yet, so the GPS icon shows no signal.
        assertEquals(R.drawable.gps_no_signal_new, home.icon(R.id.ivGpsStatus))

        home.findViewById<ImageView>(R.id.ivTruck).performClick()
        waitFor("truck tab") { home.tab() is MapFragmentNew }
        assertEquals(R.drawable.truck_new_h_day, home.icon(R.id.ivTruck))
        assertEquals(R.drawable.settings_new_day, home.icon(R.id.ivSettings))

        home.findViewById<ImageView>(R.id.ivHistory).performClick()
        waitFor("history tab") { home.tab() is HistoryFragment }
        assertEquals(R.drawable.history_new_h_day, home.icon(R.id.ivHistory))
        assertEquals(R.drawable.ic_unsync_bg, home.icon(R.id.unSyncCountBg))

        // Back from the history tab finishes the activity rather than returning to an earlier tab.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
