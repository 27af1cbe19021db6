package leica.conx.earthmover.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import leica.conx.earthmover.utils.GpsUtils
import leica.conx.earthmover.utils.PreferenceUtils

/**
 * Stores the GPS state on each location-providers change; HomeActivity's preference listener
 * reacts when the stored value changes.
 */
class GpsChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            PreferenceUtils.setGpsStatus(GpsUtils.isGPSEnabled(context))
        }
    }
}
