/*
 * Sends the reactive report via the client's fetchInitConfig call and logs success or the
 * failure's code and message.
 */
package app.ad.report

import ui.dialog.AdLog
import result.LoadResult.LoadFailure
import result.LoadResult.LoadSuccess

suspend fun reportReactiveCoroutine() {
    val result: Any = ReportClientHolder.reportClient.fetchInitConfig()
    if (result is LoadSuccess<*>) {
        AdLog.i("CJAdSdk.AdReport", "次留上报成功。")
    } else if (result is LoadFailure) {
        AdLog.w("CJAdSdk.AdReport", "次留上报失败。 code:${result.error.code}, message ${result.error.message}")
    }
}
