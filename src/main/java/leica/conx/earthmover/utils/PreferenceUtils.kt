/*
 * Stores app-wide settings and session flags in one private SharedPreferences file, with a typed
 * getter and setter pair for each key. Every accessor goes through the shared preferences handle.
 * If that handle is null, setters do nothing and getters return their defaults. Setters use
 * apply(), so writes are queued asynchronously and are not committed before the call returns. The
 * selected material is stored as a Gson JSON string.
 */
package leica.conx.earthmover.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import leica.conx.earthmover.EarthMoverApplication
import leica.conx.earthmover.models.MaterialDo

object PreferenceUtils {

    private const val CONNECTION_STATUS = "connection_status"
    private const val PAIRING_STATUS = "pairing_status"
    private const val ACCESS_TOKEN = "access_token"
    private const val IS_TRIP_STARTED = "trip_started"
    private const val TRIP_LOADED_AT = "trip_loaded_at"
    private const val LOCATION_ACCURACY = "location_accuracy"
    private const val SELECTED_MATERIAL = "selected_material"
    const val SELECTED_THEME = "selected_theme"
    const val GPS_STATUS = "GPS_STATUS"

    /**
     * Resolved once, when the object is first accessed. If the application context is still null
     * at that moment, this stays null for the life of the process, and every read returns its
     * default.
     */
    val preferences: SharedPreferences? =
        EarthMoverApplication.context?.getSharedPreferences("EarthMover", Context.MODE_PRIVATE)

    fun getConnectionStatus(): Boolean {
        return preferences?.getBoolean(CONNECTION_STATUS, false) ?: false
    }

    fun setConnectionStatus(connectionStatus: Boolean) {
        preferences?.edit()?.putBoolean(CONNECTION_STATUS, connectionStatus)?.apply()
    }

    fun getPairingStatus(): Boolean {
        return preferences?.getBoolean(PAIRING_STATUS, false) ?: false
    }

    fun setPairingStatus(pairingStatus: Boolean) {
        preferences?.edit()?.putBoolean(PAIRING_STATUS, pairingStatus)?.apply()
    }

    fun getGpsStatus(): Boolean {
        return preferences?.getBoolean(GPS_STATUS, false) ?: false
    }

    fun setGpsStatus(gpsStatus: Boolean) {
        preferences?.edit()?.putBoolean(GPS_STATUS, gpsStatus)?.apply()
    }

    /**
     * Returns 0 when nothing has been stored, so callers cannot tell an unset value from a stored
     * 0.
     */
    fun getTripLoadedAt(): Long {
        return preferences?.getLong(TRIP_LOADED_AT, 0) ?: 0
    }

    fun setTripLoadedAt(tripLoadedAt: Long) {
        preferences?.edit()?.putLong(TRIP_LOADED_AT, tripLoadedAt)?.apply()
    }

    /**
     * The theme is stored as an int: 1 means day and any other value means night. An unset key
     * defaults to 1, so a fresh install reads as day.
     */
    fun getTheme(): AppConstants.Theme {
        val theme = preferences?.getInt(SELECTED_THEME, 1) ?: 1
        return if (theme == 1) {
            AppConstants.Theme.DAY_THEME
        } else {
            AppConstants.Theme.NIGHT_THEME
        }
    }

    /**
     * Maps DAY_THEME to 1 and every other theme to 0, which matches the decoding in getTheme.
     */
    fun setTheme(theme: AppConstants.Theme) {
        val preferenceTheme = if (theme == AppConstants.Theme.DAY_THEME) {
            1
        } else {
            0
        }
        preferences?.edit()?.putInt(SELECTED_THEME, preferenceTheme)?.apply()
    }

    fun getLocationAccuracy(): Float {
        return preferences?.getFloat(LOCATION_ACCURACY, 0F) ?: 0F
    }

    fun setLocationAccuracy(locationAccuracy: Float) {
        preferences?.edit()?.putFloat(LOCATION_ACCURACY, locationAccuracy)?.apply()
    }

    fun getAccessToken(): String? {
        return preferences?.getString(ACCESS_TOKEN, null)
    }

    fun setAccessToken(accessToken: String?) {
        preferences?.edit()?.putString(ACCESS_TOKEN, accessToken)?.apply()
    }

    /**
     * Builds a new Gson on each call and deserializes whatever string was last written under
     * SELECTED_MATERIAL.
     */
    fun getSelectedMaterialDO(): MaterialDo? {
        val gson = Gson()
        return gson.fromJson(preferences?.getString(SELECTED_MATERIAL, ""), MaterialDo::class.java)
    }

    /**
     * Clearing writes an empty string under the key instead of removing it.
     */
    fun setSelectedMaterialDO(selectedMaterialDO: MaterialDo?) {
        preferences?.edit()?.putString(
            SELECTED_MATERIAL,
            if (selectedMaterialDO == null) "" else Gson().toJson(selectedMaterialDO)
        )?.apply()
    }
}
