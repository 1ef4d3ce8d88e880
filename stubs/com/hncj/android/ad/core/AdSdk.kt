// Stand-in for the com.hncj.android ad SDK (not served): state asked by the ad loaders.
package com.hncj.android.ad.core

import android.content.Context
import com.hncj.android.ad.repository.localcache.AdLocalCache

object AdSdk {
    fun isSdkInit() = CJAdSdk.isInit()

    fun isBlack() = CJAdSdk.isBlack()

    /** The OAID the SDK already holds, if any. */
    fun fetchOaid(context: Context): String? = AdLocalCache.getOaid().ifEmpty { null }
}
