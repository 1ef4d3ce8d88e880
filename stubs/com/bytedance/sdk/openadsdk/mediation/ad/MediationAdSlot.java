// Stand-in for the CSJ ad SDK (not served): mediation options of a slot (no mediation here, so they only pass through).
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public static final class Builder {
        public Builder setMuted(boolean muted) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setBidNotify(boolean notify) { return this; }

        public Builder setSplashShakeButton(boolean shake) { return this; }

        public Builder setSplashPreLoad(boolean preload) { return this; }

        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
