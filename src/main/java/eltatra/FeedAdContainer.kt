/*
 * Renders a loaded feed ad into a host view group. Express ads get a dislike callback and a render
 * listener before render() is called, so SDK callbacks reach them. Other ads are reported as a
 * show failure with code -1.
 */
package eltatra

import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTNativeAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdContainer(val adContainer: ViewGroup, val activity: Activity) :
    AdRenderer {

  override fun render(ad: Ad, renderCallback: AdCallback) {

    // Any Ad that is not a ToutFeedAd makes this cast throw ClassCastException.
    val adWrapper = ad as ToutFeedAd
    val toutAd: TTNativeAd = adWrapper.ad

    val isExpress = toutAd.mediationManager.isExpress
    if (isExpress) {
      val callback = DislikeCallback(renderCallback, adWrapper, this)
      toutAd.setDislikeCallback(activity, callback)
      toutAd.setExpressRenderListener(RenderListener(renderCallback, adWrapper, this))
      toutAd.render()
    } else {
      renderCallback.onAdShowFail(-1, "自渲染暂不支持")
    }

  }

  companion object {
    /**
     * Request ids whose show has already been reported. The set is shared by all containers:
     * RenderListener adds to it and DislikeCallback removes from it.
     */
    val shownAdIds = HashSet<String>()
  }
}
