/*
 * Relays the banner ad SDK's callbacks to the mediation bridge held by a BannerAdManager. Each
 * callback logs first. The click, close, exposure and leave-application callbacks forward an event
 * code through the manager's binding. onADReceive is what creates that binding from the banner
 * view and hands it to the manager's caller. Interaction events that arrive before any binding
 * exists are dropped, and failures go to BannerAdManager.handleNoAd.
 */
package ad.banner;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.google.gson.internal.d_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public final class BannerAdListener implements UnifiedBannerADListener {
    public final BannerAdManager bannerHolder;

    public BannerAdListener(BannerAdManager bannerAdManager) {
        this.bannerHolder = bannerAdManager;
    }

    @Override
    public final void onADClicked() {
        d_2.b("onADClicked ");
        // Both the binding and its eventCaller must exist, because the binding is only assigned in
        // onADReceive.
        if (bannerHolder.binding != null && bannerHolder.binding.eventCaller != null) {
            bannerHolder.binding.eventCaller.call(60004, null, Void.class);
        }
    }

    @Override
    public final void onADClosed() {
        d_2.b("onADClosed ");
        if (bannerHolder.binding != null && bannerHolder.binding.eventCaller != null) {
            bannerHolder.binding.eventCaller.call(60006, null, Void.class);
        }
    }

    @Override
    public final void onADExposure() {
        d_2.b("onADExposure ");
        if (bannerHolder.binding != null && bannerHolder.binding.eventCaller != null) {
            bannerHolder.binding.eventCaller.call(60009, null, Void.class);
        }
    }

    @Override
    public final void onADLeftApplication() {
        d_2.b("onADLeftApplication ");
        if (bannerHolder.binding != null && bannerHolder.binding.eventCaller != null) {
            bannerHolder.binding.eventCaller.call(60012, null, Void.class);
        }
    }

    @Override
    public final void onADReceive() {
        d_2.b("onADReceive");

        if (bannerHolder.caller != null) {
            MediationValueSetBuilder lv = MediationValueSetBuilder.create();

            // If the banner view is null, the binding is not replaced, so whatever binding was
            // there before, even null, is added under 50005.
            if (bannerHolder.bannerView != null) {
                bannerHolder.binding = new BannerBinding(bannerHolder.bannerView);
            }

            lv.add(50005, bannerHolder.binding);

            // The manager's caller receives the built value set, with the binding inside it, under
            // code 60008.
            bannerHolder.caller.call(60008, lv.build(), null);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        d_2.b("" + adError);

        BannerAdManager.handleNoAd(bannerHolder, adError);
    }
}
