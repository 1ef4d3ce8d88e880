/*
 * Routes integer operation codes from a mediation Bridge to a wrapped UnifiedInterstitialAD. Query
 * codes return the ECPM, its level, validity, destroyed state, extra info or pattern type. Action
 * codes show the ad, store a callback bridge, destroy the ad or report a bidding win or loss.
 * Arguments are read from the ValueSet under fixed keys. Once the ad is destroyed, queries return
 * defaults and actions do nothing.
 */
package ad.banner;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

import util.LossReasonConverter;

/**
 * 插屏广告
 *
 */
public final class InterstitialBridge implements Bridge {
    /**
     * Code 40011 sets this to null, and every branch that uses it checks for null first.
     */
    public UnifiedInterstitialAD ad;
    /**
     * 回调notify
     */
    public Bridge callbackBridge;

    public InterstitialBridge(UnifiedInterstitialAD ad) {
        this.ad = ad;
    }

    @Override
    public final <T> T call(int code, ValueSet values, Class<T> type) {
        if (code == 40003) {
            // The ECPM is -1 once the ad has been destroyed.
            int ecpm = ad != null ? ad.getECPM() : -1;
            return (T) androidx.activity.result.c_2.a("getECPM ecpm = ", ecpm, ecpm);
        } else if (code == 40004) {
            String level = ad != null ? ad.getECPMLevel() : "";
            com.google.gson.internal.d_2.b("getECPMLevel level = " + level);
            return (T) level;
        } else if (code == 40008) {
            // The ad is shown only when both the ad and an Activity under key 50008 exist. In
            // every other case the method returns null and does nothing.
            Activity activity = values.objectValue(50008, Activity.class);
            if (ad != null && activity != null) {
                com.google.gson.internal.d_2.b("showAD  activity  = " + activity);
                ad.show(activity);
            }
        } else if (code == 40009) {
            // Each call replaces the stored bridge, and the new value may be null.
            callbackBridge = values.objectValue(50009, Bridge.class);
        } else if (code == 40010) {
            Boolean flag = ad != null && ad.isValid();
            androidx.activity.result.d_2.e("isValid  flag  = ", flag);
            return (T) flag;
        } else if (code == 40011) {
            com.google.gson.internal.d_2.b("onDestroy");
            if (ad != null) {
                ad.destroy();
                // After this, code 40012 reports true and the other codes fall back to defaults or
                // do nothing.
                ad = null;
            }
        } else if (code == 40012) {
            Boolean flag = ad == null;
            androidx.activity.result.d_2.e("hasDestroy  flag  = ", flag);
            return (T) flag;
        } else if (code == 40013) {
            int ecpm = values.intValue(50007);
            com.google.gson.internal.d_2.b("sendWinNotification  ecpm  = " + ecpm);
            if (ad != null) {
                ad.sendWinNotification(ecpm);
            }
        } else if (code == 40014) {
            Object obj = values.objectValue(50010, Map.class);
            androidx.constraintlayout.core.state.b_2.b("sendLossNotification  map  = ", obj);
            // A loss is sent only when the map holds a BiddingLossReason under
            // "bidding_lose_reason". Any other value sends nothing.
            if (obj instanceof Map  && ad != null) {
                Map<String, Object> map = (Map<String, Object>) obj;
                Object obj1 = map.get("bidding_lose_reason");
                if (obj1 instanceof MediationConstant.BiddingLossReason) {
                    MediationConstant.BiddingLossReason biddingLossReason = (MediationConstant.BiddingLossReason) obj1;
                    int reason = LossReasonConverter.toLossReason(biddingLossReason);
                    ad.sendLossNotification(0, reason, null);
                }
            }
        } else if (code == 40015) {
            Map<String, Object> extraInfo = ad != null ? ad.getExtraInfo() : null;
            androidx.constraintlayout.core.state.b_2.b("getExtraInfo  map  = ", extraInfo);
            return (T) extraInfo;
        } else if (code == 40021) {
            int adPatternType = ad != null ? ad.getAdPatternType() : 0;
            return (T) androidx.activity.result.c_2.a("getAdPatternType adPatternType = ", adPatternType, adPatternType);
        }
        // Action codes and unrecognised codes all return null.
        return null;
    }

    @Override
    public final ValueSet values() {
        // This bridge exposes no ValueSet of its own.
        return null;
    }
}
