// Stand-in for the com.hncj.android ad SDK (not served): start-up and state.
package com.hncj.android.ad.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.hncj.android.ad.repository.localcache.AdConfigCache

object CJAdSdk {
    /** Starts the SDK; [callback] hears the (always successful) result on the main thread. */
    fun init(application: Application, config: AdCore.Config = AdCore.Config(), callback: ((Boolean) -> Unit)? = null) {
        AdCore.init(application, config)
        if (callback != null) Handler(Looper.getMainLooper()).post { callback(true) }
    }

    fun isInit() = AdCore.initialized

    fun isBlack() = AdConfigCache.isBlack()
}
