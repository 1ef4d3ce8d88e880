/*
 * Runs the launch behaviour report, then, on success, may start delayed activation and launch the
 * reactive report, based on values in ReportBehaviorCache and AdLocalCache.
 */
package app.ad.report

import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import java.util.Calendar
import ui.dialog.AdLog
import result.LoadResult.LoadFailure
import result.LoadResult.LoadSuccess

suspend fun reportAppLaunchCoroutine(action: String?) {
    val result = ReportClientHolder.reportClient.reportBehavior(action)
    if (result is LoadSuccess) {
        AdLog.i("CJAdSdk.AdReport", "启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}")
        // A lowSplashCpmFilter of exactly zero starts delayed activation right away; any other
        // value skips it here.
        if (ReportBehaviorCache.lowSplashCpmFilter == 0) {
            AdReport.startDelayedActivation()
        }
        if (!AdLocalCache.reActiveReported) {
            // Compares the stored report time with today by year and day of year
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = AdLocalCache.reActiveReportTime
            val reportYear = calendar.get(Calendar.YEAR)
            val reportDay = calendar.get(Calendar.DAY_OF_YEAR)
            calendar.timeInMillis = System.currentTimeMillis()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentDay = calendar.get(Calendar.DAY_OF_YEAR)
            // Launches only if the stored time falls on today's date; for example, a stored time
            // of 0 lands in 1970, so nothing is launched.
            if (reportYear == currentYear && reportDay == currentDay) {
                AdLog.i("CJAdSdk.AdReport", "次留上报开始...")
                // Launched in AdReport.scope rather than awaited, so this function returns without
                // waiting for the reactive report.
                AdReport.scope.launch { reportReactiveCoroutine() }
            }
        }
    } else if (result is LoadFailure) {
        AdLog.w("CJAdSdk.AdReport", "启动上报失败。 code:${result.error.code}, message ${result.error.message}")
    }
}
