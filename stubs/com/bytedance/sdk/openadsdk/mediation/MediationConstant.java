// Stand-in for the CSJ ad SDK (not served): mediation constants.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    public enum BiddingLossReason { LOW_PRICE, TIME_OUT, NO_AD, AD_DATA_ERROR, OTHER }
}
