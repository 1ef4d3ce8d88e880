// Stand-in for the com.hncj.android ad SDK (not served): start-up and state.
package com.hncj.android.ad.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.ad.config.AdConfig
import app.ad.loader.LoadAdLoopPlayJob
import app.ad.loader.sdkInitOaid
import com.hncj.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.launch

object CJAdSdk {
    /** Starts the SDK, then its start-up jobs (OAID and the reports after it, the ad loop config); [callback] hears the
     *  (always successful) result on the main thread. */
    fun init(application: Application, config: AdCore.Config = AdCore.Config(), callback: ((Boolean) -> Unit)? = null) {
        AdCore.init(application, config)
        AdCore.getScope().launch { sdkInitOaid(application, AdConfig()) }
        AdCore.getScope().launch { LoadAdLoopPlayJob().load() }
        if (callback != null) Handler(Looper.getMainLooper()).post { callback(true) }
    }

    fun isInit() = AdCore.initialized

    fun isBlack() = AdConfigCache.isBlack()
}
