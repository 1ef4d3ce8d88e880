/*
 * Shows a loaded TtRewardAd when its mediation manager reports it is ready. It installs a
 * RewardInteractionListener that shares a fresh reward flag, then shows the video in the activity.
 * When the ad is not ready, it shows a toast, logs, and calls onAdFailed(-1). The ad must be a
 * TtRewardAd and the callback a RestrictedAdListener, or the casts throw.
 */
package reward

import android.app.Activity
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import app.ad.loader.RestrictedAdListener
import app.ad.loader.AdLoaders
import androidx.annotation.RestrictTo
import kotlin.jvm.internal.Ref
import ui.dialog.AdLog

@RestrictTo(RestrictTo.Scope.LIBRARY)
class RewardAdRenderer(val activity: Activity) : AdRenderer {

    override fun render(ad: Ad, callback: AdCallback) {
        ad as TtRewardAd
        callback as RestrictedAdListener
        // A new flag is made for each render, so a reward from an earlier show cannot carry over.
        // The listener sets it on a valid reward and reads it at close.
        val rewardVerified = Ref.BooleanRef()
        val rewardAd = ad.nativeAd
        val adReady = rewardAd.mediationManager.isReady
        if (adReady) {
            // The listener is set before showRewardVideoAd, so it is in place when the show
            // begins.
            rewardAd.setRewardAdInteractionListener(
                RewardInteractionListener(
                    rewardAd = rewardAd,
                    renderer = this,
                    callback = callback,
                    adWrapper = ad,
                    rewardVerified = rewardVerified
                )
            )
            rewardAd.showRewardVideoAd(activity)
        } else {
            AdLoaders.showToast(activity, "广告加载失败，请重试~")
            AdLog.logInfo("DemoAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
            callback.onAdFailed(-1)
        }
    }


}
