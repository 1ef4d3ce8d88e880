/*
 * Connectivity callback that mirrors network availability into a state flow and logs each change.
 * The flow starts false until the system reports a network.
 */
package ui.dialog

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {

    val networkAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        networkAvailable.asStateFlow()
    }

    override fun onAvailable(network: Network) {
        networkAvailable.value = true
        AdLog.logInfo("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        networkAvailable.value = false
        AdLog.logInfo("CJAdSdk.AdHttp", "network onLost")
    }
}
