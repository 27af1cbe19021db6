/*
 * Robolectric tests that drive HomeActivity's settings screen through its views: pairing with the
 * pair switch, unpairing after a confirmation dialog, and choosing a map overlay online and
 * offline. The helpers find the fragment in fragmentContainer, bind SettingsNewBinding to its view
 * and read the newest AlertDialog that Robolectric recorded. Results that appear only after
 * background work, such as names from cloud or rows written to the database, are awaited with
 * waitFor before the asserts.
 */
package leica.conx.earthmover.ui.fragments

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.database.entites.OverlayEntity
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.databinding.SettingsNewBinding
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.ui.HomeActivity
import leica.conx.earthmover.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsFragmentTest : AppTest() {

    /**
     * The project name is in the activity's layout, not in the settings binding, so it is read
     * through HomeActivity.
     */
    private fun HomeActivity.projectName() = findViewById<TextView>(R.id.tvProjectName).text.toString()

    private fun HomeActivity.openSettings(): SettingsNewBinding {
        // Tests call this right after launch without clicking a tab, so it waits until the
        // container holds a SettingsFragment before binding to its view.
        waitFor("settings tab") { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
        return SettingsNewBinding.bind(supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView())
    }

    /**
     * Goes to the history tab and back, so a choice must be shown again from stored state rather
     * than from the view it was made in.
     */
    private fun HomeActivity.reopenSettings(): SettingsNewBinding {
        findViewById<View>(R.id.ivHistory).performClick()
        waitFor("history tab") { supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HistoryFragment }
        findViewById<View>(R.id.ivSettings).performClick()
        return openSettings()
    }

    /**
     * The cast fails if no dialog has been shown yet or if the latest one is not an AppCompat
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Rows sit in the first child of overlayPickerView; index 0 is the no-overlay entry, as the
     * asserted item lists show.
     */
    private fun SettingsNewBinding.pickerRow(index: Int) = (overlayPickerView.getChildAt(0) as ViewGroup).getChildAt(index)

    @Test
    fun pairingShowsTheCodeAndStoresTheTokenOnceConfirmed() {
        val home = launchHome().get()
        val settings = home.openSettings()
        settings.swPairSwitch.performClick()
        // The code arrives asynchronously, so both a code issued by cloud and a showing dialog are
        // needed before the message is checked.
        waitFor("pair code dialog") { cloud.lastCode != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        val code = cloud.lastCode!!
        val dialog = latestDialog()
        assertTrue(dialog.message().contains(code))
        // While the code is pending the status already reads on, yet no access token is stored.
        assertEquals(home.getString(R.string.switch_status_on), settings.tvSwitchStatus.text.toString())
        assertNull(PreferenceUtils.getAccessToken())

        // Confirming on the cloud side yields the token the app must store; unit and project names
        // show only after that.
        val token = cloud.confirm(code)
        waitFor("unit and project names") {
            settings.tvUnitName.text.toString() == "Dump Truck 12" && home.projectName() == "Ring Road Earthworks"
        }
        assertEquals(token, PreferenceUtils.getAccessToken())
        assertTrue(PreferenceUtils.getPairingStatus())
        assertFalse(dialog.isShowing)
        assertEquals("Unit added successfully.", ShadowToast.getTextOfLatestToast())
        assertTrue(settings.swPairSwitch.isChecked)
        // Pairing also submits the profile, recorded by cloud under the new token, and leaves four
        // materials in a table this test never filled.
        assertEquals("EarthMover", cloud.profiles[token]?.get("Client-Name")?.asString)
        assertEquals(4, database().materialsDao().getMaterials().size)
    }

    @Test
    fun pairingThatDoesNotGoThroughTurnsTheSwitchBackOff() {
        val home = launchHome().get()
        val settings = home.openSettings()
        settings.swPairSwitch.performClick()
        waitFor("pair code dialog") { cloud.lastCode != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        val pairDialog = latestDialog()
        // a status check that fails is shown, not dropped
        cloud.stop()
        // The error dialog becomes the latest one, so the wait ends when the latest dialog is a
        // different object.
        waitFor("status error shown") { latestDialog() !== pairDialog }
        assertEquals(home.getString(R.string.something_went_error), latestDialog().message())
        // The error is dismissed first; the pair dialog's positive button then ends the
        // unconfirmed pairing and the switch goes back off.
        latestDialog().getButton(BUTTON_POSITIVE).performClick()
        pairDialog.getButton(BUTTON_POSITIVE).performClick()
        waitFor("pair code dialog closed") { !pairDialog.isShowing }
        assertFalse(settings.swPairSwitch.isChecked)
        assertEquals(home.getString(R.string.switch_status_off), settings.tvSwitchStatus.text.toString())

        // Offline the click gives the connectivity error at once, with no wait, and no second code
        // is requested.
        goOffline()
        settings.swPairSwitch.performClick()
        val error = latestDialog()
        assertNotSame(pairDialog, error)
        assertTrue(error.isShowing)
        assertEquals(home.getString(R.string.could_not_initiate_pairing_please_check_your_internet_connection), error.message())
        assertFalse(settings.swPairSwitch.isChecked)
        assertEquals(home.getString(R.string.switch_status_off), settings.tvSwitchStatus.text.toString())
        assertEquals(1, cloud.codes.size)
        assertNull(PreferenceUtils.getAccessToken())
    }

    @Test
    fun unpairingClearsTablesTokenAndNamesAndCancelKeepsThePairing() {
        // Starts paired, with a trip-loaded time, a selected material and one trip, material and
        // overlay row, so unpairing has something to clear.
        storeToken()
        PreferenceUtils.setTripLoadedAt(1000)
        PreferenceUtils.setSelectedMaterialDO(MaterialDo(null, "m-1", "Clay", null))
        val db = database()
        val now = System.currentTimeMillis()
        db.tripsDao().insert(TripEntity(now - 1000, 47.0, 8.0, now, 47.1, 8.1, false, "", 12f))
        db.materialsDao().insert(MaterialEntity("m-1", null, "Clay", null))
        db.overlayDao().insert(OverlayEntity("ring-road-design", name = "Ring Road design surface", isSelected = true))

        val home = launchHome().get()
        val settings = home.openSettings()
        waitFor("paired settings") {
            settings.tvUnitName.text.toString() == "Dump Truck 12" && home.projectName() == "Ring Road Earthworks" &&
                settings.buttonOverlay.text.toString() == "Ring Road design surface"
        }
        assertTrue(settings.swPairSwitch.isChecked)

        settings.swPairSwitch.performClick()
        // The negative button must leave token, unit name and overlay row in place and turn the
        // switch back on.
        assertEquals(home.getString(R.string.are_you_sure_want_to_unpair), latestDialog().message())
        latestDialog().getButton(BUTTON_NEGATIVE).performClick()
        waitFor("switch back on") { settings.swPairSwitch.isChecked }
        assertNotNull(PreferenceUtils.getAccessToken())
        assertEquals("Dump Truck 12", settings.tvUnitName.text.toString())
        assertEquals(1, db.overlayDao().getOverlays().size)

        settings.swPairSwitch.performClick()
        latestDialog().getButton(BUTTON_POSITIVE).performClick()
        waitFor("unpaired settings") {
            settings.tvUnitName.text.toString() == home.getString(R.string.no_name) &&
                home.projectName() == home.getString(R.string.working_offline) &&
                settings.buttonOverlay.text.toString() == home.getString(R.string.no_overlay)
        }
        // Units and projects, which the test did not insert, must be emptied along with the three
        // tables it filled.
        waitFor("tables cleared") {
            db.tripsDao().getTrips().isEmpty() && db.materialsDao().getMaterials().isEmpty() &&
                db.overlayDao().getOverlays().isEmpty() && db.unitsDao().getUnits().isEmpty() &&
                db.projectsDao().getProjects().isEmpty()
        }
        assertFalse(settings.swPairSwitch.isChecked)
        assertEquals(home.getString(R.string.switch_status_off), settings.tvSwitchStatus.text.toString())
        // Unpairing also resets the preferences: token and pairing status cleared, trip-loaded
        // time 0, material null.
        assertNull(PreferenceUtils.getAccessToken())
        assertFalse(PreferenceUtils.getPairingStatus())
        assertEquals(0, PreferenceUtils.getTripLoadedAt())
        assertNull(PreferenceUtils.getSelectedMaterialDO())
    }

    @Test
    fun overlayPickerStoresTheChoiceShownAgainOnReopening() {
        storeToken()
        val home = launchHome().get()
        val settings = home.openSettings()
        settings.buttonOverlay.performClick()
        waitFor("overlay picker") { settings.clOverlayPickerView.isVisible }
        // The picker replaces the scroll view; the two overlay names after the no-overlay entry
        // are not inserted by this test.
        assertFalse(settings.settingsScrollView.isVisible)
        assertEquals(
            listOf(home.getString(R.string.no_overlay), "Ring Road design surface", "North Quarry boundary"),
            settings.overlayPickerView.items.map { it.title }
        )

        settings.pickerRow(1).performClick()
        settings.btnConfirm.performClick()
        // The label changes at once, but the selected layer reaches the database later, hence the
        // wait.
        assertEquals("Ring Road design surface", settings.buttonOverlay.text.toString())
        assertTrue(settings.settingsScrollView.isVisible)
        val db = database()
        waitFor("overlay stored") { db.overlayDao().getSelectedOverlay()?.layer == "ring-road-design" }

        val reopened = home.reopenSettings()
        waitFor("stored overlay shown") { reopened.buttonOverlay.text.toString() == "Ring Road design surface" }

        // With the picker closed back goes on to the screen; it still closes the picker later.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
        reopened.buttonOverlay.performClick()
        waitFor("overlay picker again") { reopened.clOverlayPickerView.isVisible }
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(reopened.clOverlayPickerView.isVisible)
    }

    @Test
    fun overlaysNeedPairingAndComeFromTheDatabaseOffline() {
        val db = database()
        // Overlays stored, A selected, but no token and offline: the button must only show a
        // toast.
        db.overlayDao().insert(OverlayEntity("stored-a", name = "Stored overlay A", isSelected = true))
        db.overlayDao().insert(OverlayEntity("stored-b", name = "Stored overlay B"))
        goOffline()
        val home = launchHome().get()
        val settings = home.openSettings()
        settings.buttonOverlay.performClick()
        assertEquals(home.getString(R.string.please_pair_device_overlays), ShadowToast.getTextOfLatestToast())
        assertFalse(settings.clOverlayPickerView.isVisible)

        storeToken()
        settings.buttonOverlay.performClick()
        // With a token the picker opens even offline, listing the stored overlays in insertion
        // order.
        waitFor("overlay picker") { settings.clOverlayPickerView.isVisible }
        assertEquals(
            listOf(home.getString(R.string.no_overlay), "Stored overlay A", "Stored overlay B"),
            settings.overlayPickerView.items.map { it.title }
        )
        // Row 2 is Stored overlay B, which must replace A, selected at insertion, after reopening.
        settings.pickerRow(2).performClick()
        settings.btnConfirm.performClick()
        val reopened = home.reopenSettings()
        waitFor("stored overlay shown") { reopened.buttonOverlay.text.toString() == "Stored overlay B" }
    }
}
