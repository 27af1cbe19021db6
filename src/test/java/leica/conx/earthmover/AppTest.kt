package leica.conx.earthmover

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import leica.conx.earthmover.database.entites.EarthMoverDatabase
import leica.conx.earthmover.standin.CloudStandIn
import leica.conx.earthmover.ui.HomeActivity
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.viewmodels.HomeViewModel
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests: each test gets the cloud stand-in with the app pointed at it, and
 * cleared preferences (PreferenceUtils keeps the first application's preferences for the JVM).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var cloud: CloudStandIn
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        cloud = CloudStandIn().start()
        System.setProperty("conx.base.url", cloud.baseUrl)
        PreferenceUtils.preferences?.edit()?.clear()?.commit()
    }

    @After
    fun stopCloud() {
        cloud.stop()
    }

    /** Runs the main looper until [done] holds; the app's timers and IO work run in real time. */
    protected fun waitFor(what: String, seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    protected fun launchHome(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup()

    protected fun viewModel(activity: HomeActivity): HomeViewModel = ViewModelProvider(activity)[HomeViewModel::class.java]

    /** A second connection to the app's database file, for seeding and checking rows. */
    protected fun database(): EarthMoverDatabase =
        Room.databaseBuilder(app, EarthMoverDatabase::class.java, "earth_mover_database.db").allowMainThreadQueries().build()

    /** Pairs as a user would: a code from the stand-in, confirmed there, and its token stored by the app's own flow. */
    protected fun storeToken(): String {
        val token = cloud.confirm(cloud.issueCode())
        PreferenceUtils.setAccessToken(token)
        PreferenceUtils.setPairingStatus(true)
        return token
    }

    protected fun goOffline() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }
}
