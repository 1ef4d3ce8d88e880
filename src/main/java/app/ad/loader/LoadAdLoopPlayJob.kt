/*
 * Fetches the ad loop-play configuration through the shared report client and only logs the
 * outcome. The result is neither stored nor returned here.
 */
package app.ad.loader

import result.LoadResult
import app.ad.report.ReportClientHolder
import ui.dialog.AdLog

class LoadAdLoopPlayJob {
    suspend fun load() {
        AdLog.logInfo("CJAdSdk.Init", "start to loadAdLoopConfig ")
        val client = ReportClientHolder.getReportClient()
        // Failures are logged with their error code and message. Any other result kind falls into
        // the empty else branch without a log.
        when (val result = client.fetchAdLoopPlay()) {
            is LoadResult.LoadSuccess<*> -> {
                AdLog.logInfo("CJAdSdk.Init", "loadAdLoopConfig success")
            }

            is LoadResult.LoadFailure -> {
                AdLog.logInfo(
                    "CJAdSdk.Init",
                    "loadAdLoopConfig error, code ${result.error.code}, msg ${result.error.message}"
                )
            }

            else -> {
            }
        }
    }
}
