/*
 * Handles a user's dislike of a feed ad by clearing the container, dropping the ad's id from the
 * shared shown set, destroying the ad and reporting it finished.
 */
package eltatra

import app.ad.loader.AdCallback
import ui.dialog.AdLog
import com.bytedance.sdk.openadsdk.TTAdDislike

class DislikeCallback(
  val renderCallback: AdCallback,
  val adWrapper: ToutFeedAd,
  val container: FeedAdContainer
) : TTAdDislike.DislikeInteractionCallback {

  override fun onShow() {}

  override fun onSelected(position: Int, value: String?, enforce: Boolean) {

    AdLog.info("CJAdSdk.AdLoad.Feed", "FeedAd on dislike clicked ")

    container.adContainer.removeAllViews()
    FeedAdContainer.shownAdIds.remove(adWrapper.reqId)
    adWrapper.destroy()

    renderCallback.onAdFinished(adWrapper)
  }

  override fun onCancel() {}
}
