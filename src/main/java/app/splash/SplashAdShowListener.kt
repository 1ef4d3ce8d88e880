/*
 * Turns CSJ splash show, click and close callbacks into AdCallback calls for one
 * CsjSplashAdWrapper, adding show reports to AdReport tagged Splash or ReSplash.
 */
package app.splash

import app.ad.loader.AdCallback
import app.ad.report.AdReport
import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashAdShowListener(
    private val ad: CsjSplashAdWrapper,
    private val callback: AdCallback
) : CSJSplashAd.SplashAdListener {
    /**
     * Every close finishes the ad, whatever its type in p1.
     */
    override fun onSplashAdClose(p0: CSJSplashAd, p1: Int) {
        callback.onAdFinished(ad)
    }

    override fun onSplashAdShow(p0: CSJSplashAd) {
        // Both show reports are sent only when a show eCPM exists; onAdShow below runs either way,
        // always with zeros.
        ad.splashAd.mediationManager?.showEcpm?.let { showEcpm ->
            AdReport.reportShow(
                showEcpm.sdkName ?: "",
                if (ad.isSplash) AdReport.AdReportType.Splash else AdReport.AdReportType.ReSplash,
                AdReport.ecpmToInt(showEcpm.ecpm)
            )
            AdReport.report(
                ad.reqId,
                AdReport.AdEvent.AdShowed,
                showEcpm.sdkName ?: "",
                if (ad.isSplash) AdReport.AdReportType.Splash else AdReport.AdReportType.ReSplash,
                AdReport.ecpmToInt(showEcpm.ecpm)
            )
        }
        callback.onAdShow(ad, 0, 0)
    }

    override fun onSplashAdClick(p0: CSJSplashAd) {
        callback.onAdClicked(ad)
    }
}
