package ad.banner;

import com.bykv.vk.openvk.api.proto.Bridge;

/** A GDT reward video's link to the mediation: the bridge that hears its reward. */
public final class RewardBridgeHolder {
    public Bridge callbackBridge;
}
