/*
 * Reads the active network through the application context to tell whether the device is online
 * and to choose a status icon. Both public methods share activeNetworkCapabilities.
 * getInternetStatusIcon calls isNetworkConnected first, so a network without Wi-Fi, cellular or
 * Ethernet transport shows as off.
 */
package leica.conx.earthmover.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

import leica.conx.earthmover.EarthMoverApplication
import leica.conx.earthmover.R

object NetworkUtils {

    /**
     * Capabilities of the active network, or null when there is none (or no application context yet).
     */
    private fun activeNetworkCapabilities(): NetworkCapabilities? {
        val connectivityManager =
            EarthMoverApplication.context?.getSystemService(ConnectivityManager::class.java) ?: return null
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    }

    fun isNetworkConnected(): Boolean {
        val capabilities = activeNetworkCapabilities() ?: return false
        // Only these three transports count. For example, a network whose only transport is
        // Bluetooth returns false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Wi-Fi is shown by its signal level in four steps, cellular as good, any other connection as
     * unknown, and no connection as off.
     */
    @Suppress("DEPRECATION")
    fun getInternetStatusIcon(): Int {
        val capabilities = activeNetworkCapabilities()
        return when {
            !isNetworkConnected() -> R.drawable.ic_wifi_off
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
                val wifiManager =
                    EarthMoverApplication.context?.getSystemService(WifiManager::class.java)
                        ?: return R.drawable.ic_wifi_unknown
                // calculateSignalLevel with 4 levels yields 0 to 3, so else covers level 3 alone.
                when (WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 4)) {
                    0 -> R.drawable.ic_wifi_poor
                    1 -> R.drawable.ic_wifi_moderate
                    2 -> R.drawable.ic_wifi_good
                    else -> R.drawable.ic_wifi_excellent
                }
            }
            // Cellular strength is not read, so any cellular connection without Wi-Fi shows good.
            // A connected Ethernet network falls through to unknown.
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> R.drawable.ic_wifi_good
            else -> R.drawable.ic_wifi_unknown
        }
    }
}
