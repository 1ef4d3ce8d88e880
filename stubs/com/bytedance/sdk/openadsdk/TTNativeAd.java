// Stand-in for the CSJ ad SDK (not served): an express native ad; render() answers with a placeholder view whose "×" is the dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeAd {
    private final MediationBaseManager manager = new MediationBaseManager();
    private final FrameLayout adView;
    private final AdSlot slot;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeAd(Context context, AdSlot slot) {
        this.slot = slot;
        adView = new FrameLayout(context);
        adView.addView(TTAdNative.placeholder(context, 0xFFB0BEC5), new FrameLayout.LayoutParams(-1, 200));
        adView.setOnClickListener(v -> { if (renderListener != null) renderListener.onAdClick(); });
        TextView close = new TextView(context);
        close.setText("×");
        close.setTag("dislike");
        close.setContentDescription("dislike");
        close.setOnClickListener(v -> dislike());
        adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                TTAdNative.post(() -> { if (renderListener != null) renderListener.onAdShow(); });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void dislike() {
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false);
    }

    public View getAdView() { return adView; }

    public MediationBaseManager getMediationManager() { return manager; }

    /**
     * The activity is ignored: the SDK shows its dislike dialog in it and reports the reason the
     * user picks, while this stub's × calls onSelected at once with position 0.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }

    /**
     * Rendering never fails in this stub, which always reports success with the slot's express
     * size, unlike the SDK, which may call onRenderFail.
     */
    public void render() {
        TTAdNative.post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight, true);
        });
    }

    public void destroy() {
        renderListener = null;
        dislikeCallback = null;
        manager.destroy();
    }
}
