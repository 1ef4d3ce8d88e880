// Stand-in for the CSJ ad SDK (not served): a full-screen video (interstitial); show() puts a placeholder over the activity until tapped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager manager = new MediationBaseManager();
    private FullScreenVideoAdInteractionListener listener;

    public MediationBaseManager getMediationManager() { return manager; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        manager.destroy(); // a shown ad is used up
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = TTAdNative.placeholder(activity, 0xFF90CAF9);
        ad.setOnClickListener(v -> {
            content.removeView(ad);
            if (listener != null) listener.onAdClose();
        });
        content.addView(ad, -1, -1);
        TTAdNative.post(() -> { if (listener != null) listener.onAdShow(); });
    }
}
