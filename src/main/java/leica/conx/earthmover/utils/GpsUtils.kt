package leica.conx.earthmover.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

import leica.conx.earthmover.R

object GpsUtils {

    fun isGPSEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Shows nothing when GPS is already on, since HomeActivity also calls this on every GPS state
     * change. "Enable now" opens the system location settings.
     */
    fun showGPSNotEnabledDialog(activity: Activity) {
        if (isGPSEnabled(activity)) return
        AlertDialog.Builder(activity, AssetUtils.getDialogTheme())
            .setMessage(activity.getString(R.string.enable_gps))
            .setCancelable(false)
            .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(activity.getString(R.string.enable_now)) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .show()
    }
}
