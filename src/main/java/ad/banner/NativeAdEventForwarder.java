/*
 * Turns native-ad listener callbacks into numeric events sent through the Caller of a
 * NativeAdHolder; only clicks and exposures are forwarded, while errors and status changes are
 * ignored.
 */
package ad.banner;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdEventForwarder implements NativeADEventListener {
    /**
     * The holder's caller is read afresh on each event, so a caller set after construction is
     * still used.
     */
    public final NativeAdHolder callbackHolder;

    public NativeAdEventForwarder(NativeAdHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    /**
     * Errors are consumed here and never reach the caller.
     */
    @Override
    public final void onADError(AdError error) {
    }

    // Forwards the click to the caller with event code 60004.
    @Override
    public final void onADClicked() {
        com.google.gson.internal.d_2.b("onADClicked");
        Caller caller = callbackHolder.caller;
        // With no caller, the event is dropped without failing.
        if (caller != null) {
            caller.call(60004, null, Void.class);
        }
    }

    // Forwards the exposure to the caller with event code 60009.
    @Override
    public final void onADExposed() {
        com.google.gson.internal.d_2.b("onADExposed");
        Caller caller = callbackHolder.caller;
        if (caller != null) {
            caller.call(60009, null, Void.class);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }
}
