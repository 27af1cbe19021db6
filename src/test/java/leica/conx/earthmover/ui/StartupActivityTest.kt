/*
 * Checks the startup splash under Robolectric. With the night theme stored, it shows the night
 * image on a black background, then starts HomeActivity and finishes once 3100 ms of main-looper
 * time have passed, though not yet at 2900 ms. A splash destroyed before the delay starts nothing,
 * and the day theme swaps in the day image on a white background. The main looper is advanced by
 * hand with idleFor, so each timing check is exact.
 */
package leica.conx.earthmover.ui

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import java.time.Duration
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.R
import leica.conx.earthmover.databinding.StartupScreenBinding
import leica.conx.earthmover.utils.AppConstants
import leica.conx.earthmover.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartupActivityTest : AppTest() {

    @Test
    fun nightAndDaySplashThenHomeAfterThreeSeconds() {
        PreferenceUtils.setTheme(AppConstants.Theme.NIGHT_THEME)
        val splash = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val binding = StartupScreenBinding.bind(splash.findViewById(R.id.clRoot))
        assertEquals(R.drawable.splash_new, shadowOf(binding.imageView.drawable).createdFromResId)
        assertEquals(app.getColor(R.color.black), (binding.clRoot.background as ColorDrawable).color)

        // 2900 ms is just short of the delay, so nothing may have started yet. The next 200 ms
        // brings the total to 3100 ms, which is past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // a splash left before the delay opens no home screen
        val left = Robolectric.buildActivity(StartupActivity::class.java).setup().pause().stop().destroy().get()
        // The destroyed splash is idled well past the delay, and its started-activity queue must
        // still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertNull(shadowOf(left).peekNextStartedActivity())

        // The day theme is stored before the next splash is built, so the layout of that splash is
        // checked against the day resources.
        PreferenceUtils.setTheme(AppConstants.Theme.DAY_THEME)
        val daySplash = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val day = StartupScreenBinding.bind(daySplash.findViewById(R.id.clRoot))
        assertEquals(R.drawable.splash_new_day, shadowOf(day.imageView.drawable).createdFromResId)
        assertEquals(app.getColor(R.color.white), (day.clRoot.background as ColorDrawable).color)
    }
}
