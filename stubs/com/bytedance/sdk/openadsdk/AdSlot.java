// Stand-in for the CSJ ad SDK (not served): an ad request.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    final String codeId;
    final float expressWidth, expressHeight;
    final int adCount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        adCount = b.adCount;
    }

    public static final class Builder {
        private String codeId;
        private float expressWidth, expressHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        /**
         * The image size, orientation and mediation settings are dropped here, while the SDK's
         * AdSlot keeps them for the request.
         */
        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public Builder setAdCount(int count) { adCount = count; return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setMediationAdSlot(MediationAdSlot slot) { return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
