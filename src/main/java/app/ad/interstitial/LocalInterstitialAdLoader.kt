/*
 * Loads a local interstitial from the shared report client's random insert request. Success wraps
 * the InsertBean in a PlaceholderAdWrapper, and any failure is logged and becomes LoadError(-5)
 * carrying the server's message.
 */
package app.ad.interstitial

import android.app.Activity
import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.report.ReportClientHolder
import ui.dialog.AdLog

/** Loads a local interstitial (black mode) from the report server. */
class LocalInterstitialAdLoader : AdLoader {
    override suspend fun load(activity: Activity): LoadResult =
        when (val result = ReportClientHolder.getReportClient().loadRandomInsert()) {
            is result.LoadResult.LoadSuccess -> LoadResult.LoadSuccess(PlaceholderAdWrapper(result.data))
            is result.LoadResult.LoadFailure -> {
                AdLog.logInfo("CJAdSdk.AdLoad.Interstitial", "local insert ad load failed, code ${result.error.code}, message ${result.error.message}")
                LoadResult.LoadError(-5, result.error.message)
            }
        }
}
