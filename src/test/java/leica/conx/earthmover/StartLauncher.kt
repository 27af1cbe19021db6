/*
 * Drives the app from the splash screen to each of the home screen's three tabs inside
 * Robolectric. start() owns the CloudStandIn lifetime and stops it in finally, even when a step
 * throws. screen() idles the main looper, draws the activity's decor view into a bitmap and saves
 * it. Between steps, the looper is advanced by set amounts of simulated time so that the app's
 * delayed work runs in order.
 */
package leica.conx.earthmover

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.io.File
import java.time.Duration
import leica.conx.earthmover.standin.CloudStandIn
import leica.conx.earthmover.ui.HomeActivity
import leica.conx.earthmover.ui.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (its name does not match surefire's includes): `mvn -q test -Pstart` runs it. It does
 * the host's part only: starts the cloud stand-in and points the app at it, launches the launcher
 * activity, grants the location permission, turns GPS on, feeds positions and lets time pass. It
 * writes a PNG of each screen under target/screens/ and prints what is showing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartLauncher {
    /**
     * A getter, so each use fetches the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun start() {
        val cloud = CloudStandIn().start()
        System.setProperty("conx.base.url", cloud.baseUrl)
        try {
            val app = RuntimeEnvironment.getApplication()
            // Granted before any activity exists, so the launch already finds the permission held.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val locationManager = app.getSystemService(LocationManager::class.java)
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

            val splash = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
            screen(splash, "1-splash", "StartupActivity")
            // Advances the looper's clock by three seconds of simulated time, letting the splash's
            // delayed work run.
            looper.idleFor(Duration.ofSeconds(3))
            // next may be null if the splash started nothing; the safe calls keep the printout
            // from throwing.
            val next = shadowOf(splash).nextStartedActivity
            println("START: StartupActivity finished=${splash.isFinishing}, started ${next?.component?.className}")

            // Built from the splash's own intent, so HomeActivity receives whatever the splash
            // passed it.
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            for (i in 0 until 3) {
                shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    // Each fix moves 0.0005 degrees north, about 55 m. The three fixes run from
                    // 47.3769 to 47.3779, each with 12 m accuracy.
                    latitude = 47.3769 + i * 0.0005; longitude = 8.5417; accuracy = 12f; time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                // Five simulated seconds after each fix, so the three fixes span 15 seconds of
                // looper time.
                looper.idleFor(Duration.ofSeconds(5))
            }
            screen(home, "2-home-settings", "HomeActivity, settings tab")
            home.findViewById<android.view.View>(R.id.ivTruck).performClick()
            looper.idleFor(Duration.ofSeconds(2))
            screen(home, "3-home-truck", "HomeActivity, truck tab")
            home.findViewById<android.view.View>(R.id.ivHistory).performClick()
            looper.idleFor(Duration.ofSeconds(2))
            screen(home, "4-home-history", "HomeActivity, history tab")
        } finally {
            cloud.stop()
        }
    }

    private fun screen(activity: Activity, name: String, what: String) {
        looper.idle()
        val root = activity.window.decorView
        // The size comes from the laid-out decor view. The Config qualifiers set a 411x731 dp
        // screen at xhdpi, which is 2 px per dp.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the run's working directory, and mkdirs creates target/screens
        // the first time.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // The quality value has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: showing $what -> $file")
    }
}
