// Stand-in for the CSJ ad SDK (not served): an ad's mediation state; placeholder ads have no bidding, so no eCPM.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private boolean ready = true;

    public boolean isReady() { return ready; }

    public boolean isExpress() { return true; }

    public MediationAdEcpmInfo getShowEcpm() { return null; }

    public MediationAdEcpmInfo getBestEcpm() { return null; }

    public void destroy() { ready = false; }
}
