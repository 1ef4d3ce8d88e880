// Stand-in for the CSJ ad SDK (not served): a reward video; its play is immediate, then it closes, granting the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final MediationBaseManager manager = new MediationBaseManager();
    private RewardAdInteractionListener listener;

    public MediationBaseManager getMediationManager() { return manager; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    /**
     * The SDK opens its own full-screen activity for the video, while this stub lays a view over
     * the given activity's content.
     */
    public void showRewardVideoAd(Activity activity) {
        manager.destroy(); // a shown ad is used up
        ViewGroup content = activity.findViewById(android.R.id.content);
        View player = TTAdNative.placeholder(activity, 0xFF37474F);
        content.addView(player, -1, -1);
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoComplete();
            }
            TTAdNative.post(() -> {
                content.removeView(player);
                if (listener == null) return;
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            });
        });
    }
}
