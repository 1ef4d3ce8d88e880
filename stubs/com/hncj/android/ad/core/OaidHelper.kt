// Stand-in for the com.hncj.android ad SDK (not served): OAID lookup; this machine has no OAID provider, so the id is empty.
package com.hncj.android.ad.core

import android.content.Context

class OaidHelper(private val callback: OaidCallback) {
    fun getDeviceIds(context: Context, cert: String?) = callback.onOaid("")
}
