/*
 * Writes error messages to Logcat under the AppConstants.ERROR_LOG tag.
 */
package leica.conx.earthmover.utils

import android.util.Log

object LogUtils {

    fun showErrorLog(message: String) {
        Log.e(AppConstants.ERROR_LOG, message)
    }
}
