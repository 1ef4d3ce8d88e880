/*
 * Loads a single feed ad by suspending until the SDK's feed listener answers. load builds an ad
 * slot sized from the pixel width and tags the request with a random UUID. FeedLoadListener turns
 * each SDK callback into a LoadResult and resumes the suspended call. Both errors and empty
 * results map to code -6.
 */
package eltatra

import app.ad.loader.AdLoader
import app.ad.loader.LoadResult
import app.ad.report.AdReport
import ui.dialog.AdDisplayUtils
import ui.dialog.AdLog
import android.app.Activity
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.hncj.android.ad.core.AdCore
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdLoader(val width: Int) : AdLoader {

  /**
   * A fresh request id per call ties the log lines and reports of one load together.
   */
  override suspend fun load(activity: Activity): LoadResult = suspendCoroutine { continuation ->

    val requestId = UUID.randomUUID().toString()
    AdLog.info("CJAdSdk.AdLoad.Feed", "FeedAd start to load , requestId $requestId")

    val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    val adSlot = AdSlot.Builder().setCodeId(AdCore.config().codeIds.feedCodeId())
        .setExpressViewAcceptedSize((width / AdDisplayUtils.density + 0.5f).toInt().toFloat(), 0f)
        .setImageAcceptedSize(width, 0)
        .setAdCount(1)
        .setMediationAdSlot(
            MediationAdSlot.Builder().setMuted(false).setVolume(1F)
                .setBidNotify(true).build()
        )
        .build()

    // The continuation is resumed only from the listener, so load stays suspended until the SDK
    // calls back.
    ttAdNative.loadFeedAd(adSlot, FeedLoadListener(requestId, continuation))

  }

  /**
   * Each callback path resumes the continuation once. A second resume on the same continuation
   * would throw IllegalStateException.
   */
  class FeedLoadListener(
    val requestId: String,
    val continuation: Continuation<LoadResult>
  ) : TTAdNative.FeedAdListener {

    override fun onError(code: Int, message: String?) {

      AdLog.warn("CJAdSdk.AdLoad.Feed", "FeedAd load failed, requestId $requestId, code $code, message $message")
      AdReport.report(requestId, AdReport.AdEvent.AdError, reportType = AdReport.AdReportType.Feed, errorCode = code.toString())

      continuation.resume(LoadResult.LoadError(-6, message))
    }

    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {

      // Only the first ad is used. A null list and an empty list both take the no-ad path.
      val ad = ads?.firstOrNull()

      if (ad == null) {
        AdLog.warn("CJAdSdk.AdLoad.Feed", "FeedAd loaded, no ad found, requestId $requestId")
        continuation.resume(LoadResult.LoadError(-6, "ads is empty, no ad will display."))
      } else {
        AdLog.info("CJAdSdk.AdLoad.Feed", "FeedAd load success, requestId $requestId")
        // The loaded event is reported only when the mediation manager exposes a best eCPM.
        ad.mediationManager?.bestEcpm?.let {
          AdReport.report(
              requestId,
              AdReport.AdEvent.AdLoaded, it.sdkName ?: "", AdReport.AdReportType.Feed, AdReport.ecpmToInt(it.ecpm)
          )
        }

        continuation.resume(LoadResult.LoadSuccess(ToutFeedAd(ad, requestId)))
      }
    }
  }
}
