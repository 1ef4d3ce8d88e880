package app.ad.report

import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Ad reporting: the CPM of shown ads and the ad events go to the report server, on the process scope. */
object AdReport {
    enum class AdReportType(val positionName: String) {
        Splash("splash"), ReSplash("reSplash"), Feed("feed"), Interstitial("interstitial"), RewardVideo("rewardVideo")
    }

    enum class AdEvent(val eventName: String) { AdLoaded("adLoaded"), AdShowed("adShowed"), AdError("adError") }

    val scope: CoroutineScope get() = LifecycleScopeProvider()

    private var activated = false

    fun report(
        eventId: String,
        adEvent: AdEvent,
        sdkName: String = "",
        reportType: AdReportType,
        ecpm: Int = 0,
        errorCode: String = ""
    ) {
        scope.launch { reportAdEventCoroutine(adEvent, eventId, sdkName, reportType, ecpm, errorCode) }
    }

    fun reportShow(sdkName: String, type: AdReportType, ecpm: Int) {
        scope.launch { reportCpmCoroutine(ecpm, type, sdkName) }
    }

    /** Reports the access CPM when the total kept from earlier runs has reached the server's threshold. */
    fun reportCpm() {
        val complete = ReportBehaviorCache.cpmComplete
        if (!AdLocalCache.accessCpmReported && complete > 0 && AdLocalCache.totalCpm >= complete) {
            scope.launch { reportCpmAccessCoroutine() }
        }
    }

    /** Sends the activation event, once a run. */
    fun startDelayedActivation() {
        if (activated) return
        activated = true
        scope.launch { ReportClientHolder.reportClient.reportLaunchEvent() }
    }

    /** The SDK's eCPM text ("12.5") as a whole number; anything else is 0. */
    fun ecpmToInt(ecpm: String?) = ecpm?.toFloatOrNull()?.toInt() ?: 0
}
