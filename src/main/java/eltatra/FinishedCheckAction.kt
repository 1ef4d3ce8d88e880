/*
 * When run, clears the local container's views and reports the ad finished, unless the view's
 * context is an Activity and the container's activity is finishing.
 */
package eltatra

import app.ad.loader.AdCallback
import android.app.Activity

class FinishedCheckAction(
    val renderCallback: AdCallback,
    val adWrapper: LocalFeedAd,
    val container: LocalFeedAdContainer
) : () -> Unit {

  override fun invoke() {
    container.let {
      if (!(
              it.adContainer.context is Activity
                  && it.activity.isFinishing
              )
      ) {
        it.adContainer.removeAllViews()

        renderCallback.onAdFinished(adWrapper)
      }
    }
  }
}
