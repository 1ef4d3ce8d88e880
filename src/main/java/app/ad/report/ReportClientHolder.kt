/*
 * Creates one ReportClient on first access and returns that same instance on every later call.
 */
package app.ad.report

import app.ad.report2.ReportClient

object ReportClientHolder {
    @get:JvmName("reportClientValue")
    val reportClient by lazy{ ReportClient() }

    fun getReportClient() = reportClient
}
