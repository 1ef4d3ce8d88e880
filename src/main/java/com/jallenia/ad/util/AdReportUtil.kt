package com.jallenia.ad.util

import app.ad.report.AdReport

/** The SQ layer's reports, sent through the app's ad reporting; scene "1" is the cold splash, "-1" the hot one. */
object AdReportUtil {
    private fun type(adInScenic: String) =
        if (adInScenic == "-1") AdReport.AdReportType.ReSplash else AdReport.AdReportType.Splash

    /** A shown ad's price; the running total is kept for the next report. */
    fun reportAdData(sdkName: String?, adInScenic: String, price: Int, totalCpm: Int) {
        MMKVUtil.save("totalCpm", totalCpm)
        AdReport.reportShow(sdkName ?: "", type(adInScenic), price)
    }

    /** A load's outcome: status 1 loaded, 2 shown, -1 failed (with its error code). */
    fun reportLoadData(requestId: String, status: Int, errorCode: String, sdkName: String?, adInScenic: String, price: Int) {
        val event = when (status) {
            1 -> AdReport.AdEvent.AdLoaded
            2 -> AdReport.AdEvent.AdShowed
            else -> AdReport.AdEvent.AdError
        }
        AdReport.report(requestId, event, sdkName ?: "", type(adInScenic), price, errorCode)
    }
}
