// Stand-in for the com.hncj.android ad SDK (not served): hands the device's OAID to the waiting caller and keeps it.
package com.hncj.android.ad.core

import com.hncj.android.ad.repository.localcache.AdLocalCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class OaidCallback(val startTime: Long, private val continuation: Continuation<String>) {
    fun onOaid(oaid: String) {
        if (oaid.isNotEmpty()) AdLocalCache.setOaid(oaid)
        continuation.resume(oaid)
    }
}
