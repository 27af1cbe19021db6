/*
 * Holds app-wide constants: the app name, base URLs, an error-log tag, and the Theme enum whose
 * DAY_THEME value AssetUtils tests against.
 */
package leica.conx.earthmover.utils

import android.content.res.Resources

object AppConstants {

    const val APP_NAME = "EarthMover"

    /**
     * A getter rather than a stored value, so the system display metrics are read again on every
     * access.
     */
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels


    enum class Theme {
        DAY_THEME,
        NIGHT_THEME
    }


    const val MAPBOX_REDIRECT_URL =
        "https://docs.mapbox.com/help/getting-started/attribution/#mapbox-maps-sdk-for-android"


    const val CONX_BASE_URL_RETROFIT_API: String = "https://cloud.example"
    /**
     * A const string template, resolved at compile time to "EarthMover_Error".
     */
    const val ERROR_LOG: String = "${APP_NAME}_Error"


}
