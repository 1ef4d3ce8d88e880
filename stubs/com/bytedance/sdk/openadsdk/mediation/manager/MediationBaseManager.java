// Stand-in for the CSJ ad SDK (not served): an ad's mediation state; placeholder ads come from CSJ's own network (pangle)
// with no bidding, so their eCPM, loaded or shown, is 0.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm = new MediationAdEcpmInfo("pangle", "0");
    private boolean ready = true;

    public boolean isReady() { return ready; }

    public boolean isExpress() { return true; }

    public MediationAdEcpmInfo getShowEcpm() { return ecpm; }

    public MediationAdEcpmInfo getBestEcpm() { return ecpm; }

    public void destroy() { ready = false; }
}
