/*
 * Plays an ad from InterstitialAdLoader. render checks that the mediation has it ready, routes the
 * SDK's show, click and close to the given AdCallback, and then starts playback on the activity;
 * the listener is set before playback starts.
 */
package app.ad.interstitial

import android.app.Activity
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import app.ad.report.AdReport
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/** Shows a CSJ interstitial over the activity; its show, click and close go to the callback. */
class InterstitialAdShower(private val activity: Activity) : AdRenderer {
    override fun render(ad: Ad, renderCallback: AdCallback) {
        // Any other Ad type throws ClassCastException here.
        val wrapper = ad as FullScreenVideoAdWrapper
        // A not-ready ad gets onAdShowFail(-1) and nothing is shown.
        if (!wrapper.ad.mediationManager.isReady) return renderCallback.onAdShowFail(-1, "ad is not ready")
        wrapper.ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // The CPM and the show event are reported under the load's request id; with no
                // show eCPM both are skipped, but onAdShow still runs.
                wrapper.ad.mediationManager.showEcpm?.let {
                    val ecpm = AdReport.ecpmToInt(it.ecpm)
                    AdReport.reportShow(it.sdkName ?: "", AdReport.AdReportType.Interstitial, ecpm)
                    AdReport.report(wrapper.reqId, AdReport.AdEvent.AdShowed, it.sdkName ?: "", AdReport.AdReportType.Interstitial, ecpm)
                }
                renderCallback.onAdShow(wrapper, 0, 0)
            }

            override fun onAdVideoBarClick() = renderCallback.onAdClicked(wrapper)

            // Only the close ends the ad; the end and the skip of the video are not passed on.
            override fun onAdClose() = renderCallback.onAdFinished(wrapper)

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        })
        wrapper.ad.showFullScreenVideoAd(activity)
    }
}
