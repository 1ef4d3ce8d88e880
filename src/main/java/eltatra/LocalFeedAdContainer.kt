/*
 * Renders a local feed ad into adContainer as a FrameLayout built in code, with the ad label
 * across the top and a close mark at its end. Taps are reported to the AdCallback before the ad's
 * link is passed on, and the close mark hands the callback, the ad and this renderer to
 * FinishedCheckAction.
 */
package eltatra

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RestrictTo
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import com.google.gson.internal.d_2
import ui.dialog.DialogUtils

/**
 * Renders a local feed ad (black mode) into the container: a tap opens its link; its close asks the feedback
 * reasons, then [FinishedCheckAction] removes it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAdContainer(val adContainer: ViewGroup, val activity: Activity) : AdRenderer {

  override fun render(ad: Ad, renderCallback: AdCallback) {
    // Any Ad that is not a LocalFeedAd throws a ClassCastException here.
    val localAd = ad as LocalFeedAd
    val view = FrameLayout(activity)
    view.addView(TextView(activity).apply { text = "广告" }, FrameLayout.LayoutParams(-1, -2))
    view.addView(TextView(activity).apply {
      text = "×"
      setOnClickListener { DialogUtils.showFeedbackDialog(activity, FinishedCheckAction(renderCallback, localAd, this@LocalFeedAdContainer)) }
    }, FrameLayout.LayoutParams(-2, -2, Gravity.END))
    view.setOnClickListener {
      renderCallback.onAdClicked(localAd)
      // A null jumpType is passed as an empty string.
      localAd.bean.jumpUrl?.let { url -> d_2.j(activity, localAd.bean.jumpType ?: "", url) }
    }
    // The container's old children are removed, so only this ad is left in it.
    adContainer.removeAllViews()
    adContainer.addView(view)
    // These are the container's current sizes, which are 0 if it has not been laid out yet.
    renderCallback.onAdShow(localAd, adContainer.width, adContainer.height)
  }
}
