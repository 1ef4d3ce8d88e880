package ui.dialog

import android.net.ConnectivityManager
import android.net.Network
import u5.a1_2

object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {

    /**
     * Starts false and stays false until the first onAvailable. onLost sets it back to false.
     */
    val networkAvailable: a1_2<Boolean> = b7.a_2.a(false)

    init {
        b7.a_2.d(networkAvailable)
    }

    override fun onAvailable(network: Network) {
        // This is written from the connectivity callback, not from the main thread.
        networkAvailable.value = true
        AdLog.logInfo("CJAdSdk.AdHttp", "network onAvailable")
    }

    override fun onLost(network: Network) {
        networkAvailable.value = false
        AdLog.logInfo("CJAdSdk.AdHttp", "network onLost")
    }
}
