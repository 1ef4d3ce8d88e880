package ad.banner;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

/** A GDT banner under CSJ mediation: the mediation's caller, the banner view, and its binding once received. */
public final class BannerAdManager {
    public Caller caller;
    public View bannerView;
    public BannerBinding binding;

    /** A failed load goes to the mediation as the load result (60008), carrying the error's bridge instead of a binding. */
    public static void handleNoAd(BannerAdManager holder, AdError error) {
        if (holder.caller != null) {
            holder.caller.call(60008, MediationValueSetBuilder.create().add(50005, new AdErrorBridge(error)).build(), Void.class);
        }
    }
}
