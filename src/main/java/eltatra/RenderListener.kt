/*
 * Relays express-render events of a ToutFeedAd to the render callback and the container. Show
 * reporting happens at most once per request id, tracked in FeedAdContainer.shownAdIds.
 */
package eltatra

import app.ad.loader.AdCallback
import app.ad.report.AdReport
import ui.dialog.AdDisplayUtils
import ui.dialog.AdLog
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

class RenderListener(
  val renderCallback: AdCallback,
  val adWrapper: ToutFeedAd,
  val container: FeedAdContainer
) : MediationExpressRenderListener {

  override fun onAdClick() {
    renderCallback.onAdClicked(adWrapper)
  }

  override fun onAdShow() {
    // Repeat shows of the same request are not reported again. The id is recorded only when a show
    // eCPM was available to report.
    if (!FeedAdContainer.shownAdIds.contains(adWrapper.reqId)) {
      adWrapper.ad.mediationManager?.showEcpm?.let {
        val ecpm = AdReport.ecpmToInt(it.ecpm)

        AdReport.reportShow(it.sdkName ?: "", AdReport.AdReportType.Feed, ecpm)
        AdReport.report(
            adWrapper.reqId, AdReport.AdEvent.AdShowed, it.sdkName ?: "", AdReport.AdReportType.Feed, ecpm
        )

        FeedAdContainer.shownAdIds.add(adWrapper.reqId)
      }
    }

    // Posting runs after the pending layout pass, so the width and height passed on reflect the
    // container's measured size.
    container.adContainer.post {
      renderCallback.onAdShow(adWrapper, container.adContainer.width, container.adContainer.height)
    }
  }

  override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
    val adView = adWrapper.getAdView()
    if (adView != null) {

      val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      // A view that still has a parent cannot be added elsewhere, because addView would throw. It
      // is therefore detached first, and the container is emptied so it holds only this ad.
      AdDisplayUtils.removeFromParent(adView)

      container.adContainer.removeAllViews()
      container.adContainer.addView(adView, layoutParams)

      AdLog.info("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess. ")
    } else {
      AdLog.warn("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess, but adView is null")
    }
  }

  override fun onRenderFail(view: View?, message: String?, code: Int) {
    AdLog.warn("CJAdSdk.AdLoad.Feed", "FeedAd onRenderFail code $code, message $message`")
    renderCallback.onAdShowFail(code, message)
  }
}
