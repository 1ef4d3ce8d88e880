package util;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

/** Turns a CSJ mediation bidding loss reason into GDT's loss reason code. */
public final class LossReasonConverter {
    private LossReasonConverter() {
    }

    public static int toLossReason(MediationConstant.BiddingLossReason reason) {
        switch (reason) {
            case LOW_PRICE: return 1;
            case NO_AD: return 2;
            case TIME_OUT: return 3;
            default: return 10001;
        }
    }
}
