/*
 * Checks the history tab's list. Only trips both loaded and unloaded today appear, newest first,
 * with local start and end times. Tapping a row opens that trip's details, and back returns to the
 * list with the activity still running. With no trips today, an empty message replaces the list.
 * Trips are seeded before HomeActivity launches, except one unfinished trip inserted afterwards.
 */
package leica.conx.earthmover.ui.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneId
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class HistoryFragmentTest : AppTest() {

    /**
     * Converts a local wall-clock time on [day] to epoch milliseconds in the default zone.
     */
    private fun at(day: LocalDate, hour: Int, minute: Int) =
        day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * All trips share the same positions and a 900 m distance, so rows differ only by their times.
     */
    private fun trip(loadAt: Long, dumpAt: Long) = TripEntity(loadAt, 47.0, 8.0, dumpAt, 47.01, 8.01, true, "", 900f)

    private fun HomeActivity.openHistory(): HistoryFragment {
        findViewById<ImageView>(R.id.ivHistory).performClick()
        waitFor("history tab") { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HistoryFragment }
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HistoryFragment
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsTodaysFinishedTripsNewestFirstAndTapOpensDetails() {
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        database().tripsDao().apply {
            insert(trip(at(today, 8, 0), at(today, 8, 10)))
            insert(trip(at(today, 9, 30), at(today, 9, 45)))
            insert(trip(at(yesterday, 8, 0), at(yesterday, 8, 10)))
        }
        val home = launchHome().get()
        // The home screen's count of today's trips reaches 2 because yesterday's trip is left out.
        // Waiting for it also lets the first load finish before the unfinished trip is inserted.
        waitFor("today's count") { home.findViewById<TextView>(R.id.tvHistoryCount).text.toString() == "2" }
        // A trip loaded now and not yet unloaded is left out.
        database().tripsDao().insert(TripEntity(System.currentTimeMillis(), 47.0, 8.0))

        val list = home.openHistory().requireView().findViewById<RecyclerView>(R.id.rvMaterials)
        // The wait covers both the item count and a bound second row, because rows bind after the
        // adapter updates.
        waitFor("history rows") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // The 09:30 trip is row 0 and the 08:00 trip is row 1.
        assertEquals(listOf("09:30:00", "09:45:00"), listOf(list.row(0).text(R.id.tvStartTime), list.row(0).text(R.id.tvEndTime)))
        assertEquals(listOf("08:00:00", "08:10:00"), listOf(list.row(1).text(R.id.tvStartTime), list.row(1).text(R.id.tvEndTime)))
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvNoItems).visibility)

        // Tapping row 1 opens the older trip, as its load and unload times confirm.
        list.row(1).performClick()
        waitFor("details") { home.supportFragmentManager.fragments.lastOrNull() is HistoryDetailsFragment }
        val details = home.supportFragmentManager.fragments.last().requireView()
        assertEquals("08:00:00", details.text(R.id.tvLoadTime))
        assertEquals("08:10:00", details.text(R.id.tvUnLoadTime))

        // Back from the details closes only them: the activity keeps running and the list stays
        // visible.
        home.onBackPressedDispatcher.onBackPressed()
        waitFor("back to the list") { home.supportFragmentManager.fragments.none { it is HistoryDetailsFragment } }
        assertFalse(home.isFinishing)
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun showsEmptyMessageWithoutTripsToday() {
        val yesterday = LocalDate.now().minusDays(1)
        // Only yesterday's trip exists, so today's list has nothing to show.
        database().tripsDao().insert(trip(at(yesterday, 8, 0), at(yesterday, 8, 10)))

        val history = launchHome().get().openHistory().requireView()
        waitFor("empty message") { history.findViewById<View>(R.id.tvNoItems).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.empty_history), history.text(R.id.tvNoItems))
        // The list itself is hidden while the empty message is shown.
        assertEquals(View.GONE, history.findViewById<View>(R.id.rvMaterials).visibility)
    }
}
