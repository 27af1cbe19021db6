/*
 * Shows a splash screen for three seconds, then opens HomeActivity and closes itself. onCreate
 * inflates the layout, queues the navigation on a main-thread handler, and then applies the theme
 * colours and the splash image.
 */
package leica.conx.earthmover.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import leica.conx.earthmover.R
import leica.conx.earthmover.databinding.StartupScreenBinding
import leica.conx.earthmover.utils.AppConstants
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.LogUtils
import leica.conx.earthmover.utils.PreferenceUtils

class StartupActivity : BaseActivity() {
    private lateinit var binding: StartupScreenBinding
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread, where startActivity
     * and finish must be called. onDestroy clears this same handler.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only tablets switch to sensor-driven rotation. Other devices keep the default requested
        // orientation.
        if (resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }

        binding = StartupScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Queued before theming. This order is harmless: the runnable cannot run until onCreate
        // returns, and even then only after 3000 ms.
        navigateToHomeScreen()
        setThemeUI()
    }

    private fun setThemeUI() {
        window.navigationBarColor = AssetUtils.getNavigationBackgroundColor()
        setNavigationBarButtonsColor(this,
            AssetUtils.getNavigationBackgroundColor()
        )
        binding.imageView.setImageResource(AssetUtils.getSplashAsset())

        // The day theme gives a white background, and any other theme value falls to black.
        binding.clRoot.background = when(PreferenceUtils.getTheme()){
                AppConstants.Theme.DAY_THEME ->{
                    resources.getDrawable(R.color.white, null)
                }
               else ->{
                    resources.getDrawable(R.color.black, null)
               }
        }
    }

    private fun navigateToHomeScreen() {
        try {
            handler.postDelayed({
                startActivity(Intent(this@StartupActivity, HomeActivity::class.java))
                // Finishing removes the splash from the back stack, so Back from HomeActivity does
                // not return here.
                finish()
            }, 3000L)
        } catch (ex: Exception) {
            LogUtils.showErrorLog("Exception in showConnectionsScreen(): ${ex.message}")
        }
    }

    // A splash left before its delay opens no home screen.
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

}
