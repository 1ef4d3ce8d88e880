/*
 * Logs an ad event report, sends it through the shared report client and logs the outcome; results
 * that are neither LoadSuccess nor LoadFailure produce no second log line.
 */
package app.ad.report

import ui.dialog.AdLog
import result.LoadResult.LoadFailure
import result.LoadResult.LoadSuccess

suspend fun reportAdEventCoroutine(
    it: AdReport.AdEvent,
    requestId: String,
    platform: String,
    adPosition: AdReport.AdReportType,
    cpm: Int,
    errorCode: String
) {
    // requestId: String, platform: String, type: AdEvent, adPosition: AdReportType, cpm : Int, errorCode : String

    AdLog.i(
        "CJAdSdk.AdReport",
        "广告事件[${it.eventName}]上报开始，参数：\n requestId: $requestId, platform ${platform}, adPosition ${adPosition.positionName}, cpm ${cpm} , errorCode ${errorCode}",
    )
    // The client takes cpm first and the event second, so the argument order differs from this
    // function's own parameter list.
    val result = ReportClientHolder.reportClient.reportAdEventSend(cpm, it, adPosition, requestId, platform, errorCode)
    if (result is LoadSuccess<*>) {
        AdLog.i(
            "CJAdSdk.AdReport",
            "广告事件[${it.eventName}]上报成功！参数： \n requestId: $requestId, platform ${platform}, adPosition ${adPosition.positionName}, cpm ${cpm} , errorCode ${errorCode}",
        )
    } else if (result is LoadFailure) {
        // Only the error's code and message are logged on failure, not the request parameters.
        AdLog.w("CJAdSdk.AdReport", "广告事件[${it.eventName}]上报失败。 code:${result.error.code}, message ${result.error.message}")
    }
}
