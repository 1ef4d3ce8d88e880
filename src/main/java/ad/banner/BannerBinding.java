package ad.banner;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;

/** A received banner as the mediation sees it: its view, and the caller that hears its events. */
public final class BannerBinding {
    public final View bannerView;
    public Caller eventCaller;

    public BannerBinding(View bannerView) {
        this.bannerView = bannerView;
    }
}
