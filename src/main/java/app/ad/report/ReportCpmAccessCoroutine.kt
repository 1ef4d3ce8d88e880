/*
 * Sends the accessCpm key-behaviour report through the client's fetchHeartbeat call and logs
 * success or the failure's code and message; other result types produce no log.
 */
package app.ad.report

import ui.dialog.AdLog
import result.LoadResult.LoadFailure
import result.LoadResult.LoadSuccess

suspend fun reportCpmAccessCoroutine() {
    AdLog.i("CJAdSdk.AdReport", "关键行为[accessCpm]触发，开始关键行为上报。")
    val result = ReportClientHolder.reportClient.fetchHeartbeat()
    if (result is LoadSuccess) {
        AdLog.i("CJAdSdk.AdReport", "关键行为[accessCpm] 上报成功。")
    } else if (result is LoadFailure) {
        AdLog.w("CJAdSdk.AdReport", "关键行为[accessCpm]上报失败。 code:${result.error.code}, message ${result.error.message}")
    }
}
