package leica.conx.earthmover.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One instance per process. NetworkMonitoringUtil feeds it; observers see true when a network
 * becomes available and false when it is lost.
 */
class NetworkStateManager private constructor() {

    private val activeNetworkStatus = MutableLiveData<Boolean>()

    val networkConnectivityStatus: LiveData<Boolean>
        get() = activeNetworkStatus

    /**
     * Uses postValue, since network callbacks arrive off the main thread.
     */
    fun setNetworkConnectivityStatus(connectivityStatus: Boolean) {
        activeNetworkStatus.postValue(connectivityStatus)
    }

    companion object {
        private var instance: NetworkStateManager? = null

        @Synchronized
        fun getInstance(): NetworkStateManager {
            return instance ?: NetworkStateManager().also { instance = it }
        }
    }
}
