/*
 * Hilt application class that stores itself in a static field, so code without a Context can reach
 * the application context, then registers network callbacks.
 */
package leica.conx.earthmover

import android.app.Application
import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import leica.conx.earthmover.utils.NetworkMonitoringUtil

@HiltAndroidApp
class EarthMoverApplication:Hilt_EarthMoverApplication() {
    companion object{
        /**
         * Null until onCreate has run.
         */
        val context: Context?
            get() = application?.applicationContext
        var application:Application?=null
    }

    override fun onCreate() {
        super.onCreate()
        application = this@EarthMoverApplication
        NetworkMonitoringUtil(applicationContext).registerNetworkCallbackEvents()
    }
}
