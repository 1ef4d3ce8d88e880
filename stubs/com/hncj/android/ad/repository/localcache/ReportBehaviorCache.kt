// Stand-in for the com.hncj.android ad SDK (not served): report parameters the SDK's server sends (defaults until it does).
package com.hncj.android.ad.repository.localcache

object ReportBehaviorCache {
    var activatePlan = 0
    var lowSplashCpmFilter = 0
    var cpmComplete = 0

    fun dump() = "activatePlan=$activatePlan, lowSplashCpmFilter=$lowSplashCpmFilter, cpmComplete=$cpmComplete"
}
