package com.jallenia.ad

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.loader.ActivityRewardListener
import app.ad.loader.AdLoaders
import app.ad.loader.startRewardAdCoroutine
import com.jallenia.ad.delegate.DelegateSplash
import kotlinx.coroutines.launch
import reward.RewardAdLoader
import reward.RewardAdRenderer

/** A screen's SQ ad entry: the hot-start splash, interstitials and reward videos, through the app's ad loaders. */
class SQAdBridge(activity: FragmentActivity) {
    private val splash by lazy { DelegateSplash(activity) }

    fun startHotLaunchSplash(activity: FragmentActivity, container: ViewGroup, onFinished: () -> Unit) =
        splash.showSplashAd(activity, container, onSplashAdFinished = onFinished)

    fun startInterstitial(activity: FragmentActivity, onLoaded: () -> Unit, onShow: () -> Unit, onClose: () -> Unit) =
        AdLoaders.loadInterstitialAd(activity, onShow, onClose) { onLoaded() }

    /** Loads and shows a reward video (the loader shows its own loading toast); a granted reward calls onReward. */
    fun startRewardVideo(activity: FragmentActivity, onShow: () -> Unit, onReward: () -> Unit, showLoading: Boolean = false) {
        val listener = ActivityRewardListener(activity, onShow, onReward) {}
        AdLoaders.processScope.launch {
            startRewardAdCoroutine(RewardAdLoader(), activity, RewardAdRenderer(activity), listener, onReward) {}
        }
    }
}
