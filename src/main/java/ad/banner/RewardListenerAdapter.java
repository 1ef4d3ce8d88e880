/*
 * Passes each reward to the holder's callback bridge as code 60007, with the reward map under key
 * 50010.
 */
package ad.banner;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.listeners.ADRewardListener;

import java.util.Map;

/**
 * Forwards reward callbacks to the holder's callback bridge.
 */
public final class RewardListenerAdapter implements ADRewardListener {
    public final RewardBridgeHolder holder;

    public RewardListenerAdapter(RewardBridgeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onReward(Map<String, Object> map) {
        androidx.constraintlayout.core.state.b_2.b("onReward map = ", map);
        // The bridge is read when the reward arrives, so one set after construction still receives
        // it. If no bridge is set, the reward is dropped.
        if (holder.callbackBridge != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50010, map);
            holder.callbackBridge.call(60007, builder.build(), Void.class);
        }
    }
}
