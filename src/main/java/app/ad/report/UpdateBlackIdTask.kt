/*
 * Fetches the blacklist through the shared report client, suspending until it finishes, then logs
 * success or the error code and message; nothing is returned to the caller.
 */
package app.ad.report

import result.LoadResult
import com.hncj.android.ad.repository.localcache.AdConfigCache
import ui.dialog.AdLog

suspend fun updateBlackId() {

    val result = ReportClientHolder.getReportClient().fetchBlackList()
    when(result){
        is LoadResult.LoadSuccess -> {
            // The flag logged here is read from AdConfigCache, not from the fetch result itself.
            AdLog.logInfo("CJAdSdk.Init", "更新黑名单成功， isBlack ${AdConfigCache.isBlack()}")
        }
        is LoadResult.LoadFailure -> {
            AdLog.logWarning("CJAdSdk.Init", "更新黑名单失败。 code:${result.error.code}, message ${result.error.message}")
        }
    }
}
