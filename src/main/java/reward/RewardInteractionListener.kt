/*
 * Bridges the reward video's SDK callbacks to a RestrictedAdListener and to AdReport. On show, it
 * reports the ecpm and may add an overlay view from the config's viewFactory to the current
 * activity's content. On close, it removes that view and calls onAdClosed or onAdFailed(0),
 * depending on the rewardVerified flag set by onRewardArrived. A playback error fails with -2. The
 * flag is shared with RewardAdRenderer, which creates it for each render.
 */
package reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ad.loader.RestrictedAdListener
import app.ad.loader.AdLoaders
import app.ad.report.AdReport
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.hncj.android.ad.R
import com.hncj.android.ad.core.AdCore
import kotlin.jvm.internal.Ref
import ui.dialog.AdLog

internal class RewardInteractionListener(
    private val rewardAd: TTRewardVideoAd,
    private val renderer: RewardAdRenderer,
    private val callback: RestrictedAdListener,
    private val adWrapper: TtRewardAd,
    val rewardVerified: Ref.BooleanRef,
) :
    TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        AdLog.logInfo("DemoAdSdk.AdLoad.Reward", "RewardAd onAdShow")

        // Both show reports are sent only when showEcpm exists; otherwise no show is reported.
        rewardAd.mediationManager?.showEcpm?.let { ecpm ->
            AdReport.reportShow(
                ecpm.sdkName ?: "",
                AdReport.AdReportType.RewardVideo,
                AdReport.ecpmToInt(ecpm.ecpm)
            )
            AdReport.report(
                eventId = adWrapper.reqId,
                adEvent = AdReport.AdEvent.AdShowed,
                sdkName = ecpm.sdkName ?: "",
                reportType = AdReport.AdReportType.RewardVideo,
                ecpm = AdReport.ecpmToInt(ecpm.ecpm)
            )
        }

        // The overlay goes into the activity held in AdCore's current state. renderer.activity is
        // used only to inflate the view, and the two activities can differ. No overlay is added
        // when either that activity or viewFactory is null.
        AdCore.getCurrentState().activityRef.get()?.let { decorWindow ->
            AdCore.getConfig().viewFactory?.let {
                val view = it.createView(LayoutInflater.from(renderer.activity))
                it.bindView(view)
                // The fixed id lets onAdClose find and remove this exact view later.
                view.id = R.id.ttRewardButtonViewId
                val content: FrameLayout =
                    decorWindow.window.decorView.findViewById(android.R.id.content)
                content.addView(view)
            }
        }

        callback.onAdShow(adWrapper, 0, 0)
    }

    /**
     * 广告视频完播
     */
    override fun onVideoComplete() {
        AdLog.logInfo("DemoAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    /**
     * 视频广告播放异常
     */
    override fun onVideoError() {
        AdLog.logInfo("DemoAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        AdLoaders.showToast(renderer.activity, "广告加载失败，请重试~")
        // This failure is sent at once, without waiting for a close.
        callback.onAdFailed(-2)
    }

    /**
     * 广告关闭
     */
    override fun onAdClose() {
        AdLog.logInfo(
            "DemoAdSdk.AdLoad.Reward",
            "RewardAd onAdClose ， rewardVerified ${rewardVerified.element}"
        )
        // The current activity is looked up again at close. If it is gone, no removal happens
        // here.
        val currentActivity = AdCore.getCurrentState().activityRef.get()
        currentActivity?.let {
            val content: FrameLayout = it.window.decorView.findViewById(android.R.id.content)
            val subView = content.findViewById<View>(R.id.ttRewardButtonViewId)
            // The lookup can find nothing because the overlay is added only when a viewFactory and
            // an activity existed at show time.
            if (subView != null) {
                content.removeView(subView)
            }
        }
        // For example, a valid onRewardArrived followed by a close gives onAdClosed, while closing
        // without a valid arrival gives onAdFailed(0).
        if (rewardVerified.element) {
            callback.onAdClosed()
        } else {
            callback.onAdFailed(0)
        }
    }

    /**
     * 视频广告 bar 条被点击的回调
     */
    override fun onAdVideoBarClick() {
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        AdLog.logInfo("DemoAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isRewardValid")
        // This is set only when isRewardValid is true, so only a valid arrival counts as verified
        // at close.
        if (isRewardValid) {
            rewardVerified.element = true
        }
    }

    /**
     * 视频广告 skip 跳过
     */
    override fun onSkippedVideo() {
        // Skipping only logs. Whether the result counts as a success is still decided at close by
        // the reward flag.
        AdLog.logInfo("DemoAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
    }

    /**
     * 视频广告值校验
     */
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        code: Int,
        msg: String?,
    ) {
    }

}
