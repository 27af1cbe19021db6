/*
 * Checks, requests and explains the location permission for an activity.
 * isLocationPermissionGranted tells whether a request is needed. requestAccessLocationPermission
 * asks for fine and coarse location together, and the activity matches the answer by requestCode.
 * showPermissionEnabledDialog sends the user to this app's page in the system settings, where the
 * permission can be granted by hand.
 */
package leica.conx.earthmover.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import leica.conx.earthmover.R

object PermissionUtils {

    /**
     * Checks fine location only, as high-accuracy updates need it.
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        // A grant of coarse location alone returns false, so a user who allowed only approximate
        // location counts as not granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with fine location first.
     */
    fun requestAccessLocationPermission(activity: Activity, requestCode: Int) {
        // requestCode comes back unchanged with the result, which lets the activity tell this
        // request apart from others.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            requestCode
        )
    }

    /**
     * "Enable now" opens this app's page in the system settings; cancel only reminds that the
     * permission is required.
     */
    fun showPermissionEnabledDialog(activity: Activity) {
        // Not cancelable, so back or an outside tap cannot close it and one of the two buttons
        // must be chosen.
        AlertDialog.Builder(activity, AssetUtils.getDialogTheme())
            .setTitle(activity.getString(R.string.enable_location_permission_title))
            .setMessage(activity.getString(R.string.enable_location_permission_description))
            .setCancelable(false)
            .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                // The toast is made from the activity rather than the dialog, so it still shows
                // after the dialog has been dismissed.
                Toast.makeText(activity, activity.getString(R.string.required_for_this_app), Toast.LENGTH_LONG).show()
            }
            .setPositiveButton(activity.getString(R.string.enable_now)) { _, _ ->
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
            .show()
    }
}
