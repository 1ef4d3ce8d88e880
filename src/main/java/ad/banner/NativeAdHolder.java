package ad.banner;

import com.bykv.vk.openvk.api.proto.Caller;

/** A GDT native ad's link to the mediation: the caller that hears its click and exposure. */
public final class NativeAdHolder {
    public Caller caller;
}
