// Stand-in for the CSJ ad SDK (not served): a splash ad; shown once its placeholder view is on screen, then closed as its countdown ends.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private static final int CLOSE_COUNT_DOWN_OVER = 2;
    private final MediationBaseManager manager = new MediationBaseManager();
    private final View splashView;
    private SplashAdListener listener;
    private boolean shown;

    CSJSplashAd(Context context) {
        splashView = TTAdNative.placeholder(context, 0xFFFFB74D);
        splashView.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                TTAdNative.post(() -> {
                    if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                    // Close follows show on the next main-loop turn with no countdown, whereas the
                    // SDK closes the splash when its countdown ends or the user skips.
                    TTAdNative.post(() -> {
                        if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNT_DOWN_OVER);
                    });
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() { return splashView; }

    public MediationBaseManager getMediationManager() { return manager; }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) ((ViewGroup) splashView.getParent()).removeView(splashView);
        container.addView(splashView, -1, -1);
    }
}
