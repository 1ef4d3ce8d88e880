/*
 * Loads one full-screen video ad as an interstitial through a suspending call. load makes a fresh
 * request id, builds a slot for codeId and asks the SDK's native loader; an error resumes with
 * LoadError(-6) and is reported to AdReport, while the cached callback resumes with a LoadSuccess
 * that wraps the ad with that request id. InterstitialAdShower later reports the show under the
 * same id.
 */
package app.ad.interstitial

import android.app.Activity
import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.report.AdReport
import app.ui2.AppConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ui.dialog.AdLog

/** Loads one CSJ interstitial (full-screen video) under [codeId]; it counts as loaded once cached. */
class InterstitialAdLoader(private val codeId: String = AppConfig.interstitialAd) : AdLoader {
    override suspend fun load(activity: Activity): LoadResult = suspendCoroutine { continuation ->
        val reqId = UUID.randomUUID().toString()
        AdLog.logInfo("CJAdSdk.AdLoad.Interstitial", "InterstitialAd start to load, requestId $reqId")
        // Orientation 1 and mediation options (unmuted, full volume, bid notify) are sent with
        // every load.
        val adSlot = AdSlot.Builder().setCodeId(codeId).setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).setVolume(1f).setBidNotify(true).build())
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.logWarning("CJAdSdk.AdLoad.Interstitial", "InterstitialAd load failed, requestId $reqId, code $code, message $message")
                AdReport.report(reqId, AdReport.AdEvent.AdError, reportType = AdReport.AdReportType.Interstitial, errorCode = code.toString())
                continuation.resume(LoadResult.LoadError(-6, message))
            }

            // The ad handed over here is not kept; the loader waits for the cached callback, so
            // the ad it returns can play at once.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
            }

            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                AdLog.logInfo("CJAdSdk.AdLoad.Interstitial", "InterstitialAd cached, requestId $reqId")
                // Without a best eCPM from the mediation no load report is sent, but the load
                // still succeeds.
                ad.mediationManager.bestEcpm?.let {
                    AdReport.report(reqId, AdReport.AdEvent.AdLoaded, it.sdkName ?: "", AdReport.AdReportType.Interstitial, AdReport.ecpmToInt(it.ecpm))
                }
                continuation.resume(LoadResult.LoadSuccess(FullScreenVideoAdWrapper(ad, reqId)))
            }
        })
    }
}
