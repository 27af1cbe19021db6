package leica.conx.earthmover.ui

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import leica.conx.earthmover.utils.AssetUtils

/**
 * Base of the app's activities: colours the system bars from the theme's colours in AssetUtils,
 * with dark icons on a light bar and light icons on a dark one.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    fun setStatusBarColor() {
        val color = AssetUtils.getHomePageActionBarBackgroundColor()
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }

    fun setNavigationBarButtonsColor(activity: Activity, color: Int) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(color) > 0.5
    }
}
