/*
 * Registers itself as the default-network callback and turns each available or lost event into a
 * true or false status on the shared NetworkStateManager.
 */
package leica.conx.earthmover.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Passes the default network's availability to NetworkStateManager.
 */
class NetworkMonitoringUtil(context: Context) : ConnectivityManager.NetworkCallback() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * No status is posted until this runs; after that, onAvailable and onLost fire on each
     * default-network change.
     */
    fun registerNetworkCallbackEvents() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        NetworkStateManager.getInstance().setNetworkConnectivityStatus(true)
    }

    override fun onLost(network: Network) {
        NetworkStateManager.getInstance().setNetworkConnectivityStatus(false)
    }
}
