// Stand-in for the com.hncj.android ad SDK (not served): what the SDK keeps on the device (consent, OAID, CPM totals, report flags).
package com.hncj.android.ad.repository.localcache

import com.hncj.android.ad.core.AdCore

object AdLocalCache {
    private val sp get() = AdCore.prefs()

    fun isPrivacyAgree() = sp.getBoolean("privacy_agree", false)

    fun setPrivacyAgree(agree: Boolean) = sp.edit().putBoolean("privacy_agree", agree).apply()

    /** The hot-start splash is shown only after consent. */
    fun canShowSplashAd() = isPrivacyAgree()

    fun getOaid(): String = sp.getString("oaid", "") ?: ""

    fun setOaid(oaid: String) = sp.edit().putString("oaid", oaid).apply()

    var totalCpm: Int
        get() = sp.getInt("total_cpm", 0)
        set(value) = sp.edit().putInt("total_cpm", value).apply()

    var accessCpmReported: Boolean
        get() = sp.getBoolean("access_cpm_reported", false)
        set(value) = sp.edit().putBoolean("access_cpm_reported", value).apply()

    var reActiveReported: Boolean
        get() = sp.getBoolean("re_active_reported", false)
        set(value) = sp.edit().putBoolean("re_active_reported", value).apply()

    var reActiveReportTime: Long
        get() = sp.getLong("re_active_report_time", 0L)
        set(value) = sp.edit().putLong("re_active_report_time", value).apply()
}
