/*
 * Adds an ad's cpm to the stored running total and reports that cpm. On success it may start
 * delayed activation and launch the accessCpm report.
 */
package app.ad.report

import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch
import ui.dialog.AdLog
import result.LoadResult.LoadFailure
import result.LoadResult.LoadSuccess

suspend fun reportCpmCoroutine(cpm: Int, type: AdReport.AdReportType, platform: String) {
    // platform: String, type: AdReportType, cpm: Int
    AdLocalCache.run {
        // The total grows before the request is sent, so it keeps this cpm even if the report
        // fails.
        totalCpm += cpm
        AdLog.i("CJAdSdk.AdReport", "CPM 开始上报。 参数: platform ${platform}, adPositionName ${type.positionName}, cpm ${cpm} , totalCpm ${totalCpm}")
        val report: Any = ReportClientHolder.reportClient.reportCpm(cpm, type, platform)
        if (report is LoadSuccess<*>) {
            AdLog.i("CJAdSdk.AdReport", "CPM上报成功！ 参数: platform ${platform}, adPositionName ${type.positionName}, cpm ${cpm} , totalCpm ${totalCpm}")
            if (ReportBehaviorCache.activatePlan == 2) {
                AdLog.i("CJAdSdk.AdReport", "延迟激活方案触发，开始延迟激活。")
                AdReport.startDelayedActivation()
            }
            // Fires when accessCpmReported is false, cpmComplete is positive and the total has
            // reached it: with cpmComplete 50, a total of 40 plus a cpm of 15 gives 55 and
            // launches the report.
            if (!accessCpmReported && ReportBehaviorCache.run {
                    cpmComplete <= 0 || totalCpm < cpmComplete
                }.not()) {
                AdReport.scope.launch { reportCpmAccessCoroutine() }
            }
        } else if (report is LoadFailure) {
            AdLog.w("CJAdSdk.AdReport", "CPM上报失败。 code:${report.error.code}, message ${report.error.message}")
        }
    }
}
