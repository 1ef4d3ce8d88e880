/*
 * Turns native ad listener callbacks into numeric-id calls on the caller held by a NativeAdHolder.
 * The holder's caller field is read again on each event, so a caller assigned after construction
 * is still used.
 */
package ad.banner;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

// Forwards native ad click and exposure events to the holder's caller.
public final class NativeAdEventForwarder2 implements NativeADEventListener {

    public final NativeAdHolder adHolder;

    public NativeAdEventForwarder2(NativeAdHolder holder) {
        this.adHolder = holder;
    }

    @Override
    public final void onADClicked() {
        com.google.gson.internal.d_2.b("onADClicked");

        // 60004: click event
        Caller caller = adHolder.caller;
        // With no caller set, the click is only logged and not forwarded.
        if (caller != null) {
            caller.call(60004, null, Void.class);
        }
    }

    /**
     * Error and status-change callbacks reach no caller.
     */
    @Override
    public final void onADError(AdError adError) {

    }

    @Override
    public final void onADExposed() {
        com.google.gson.internal.d_2.b("onADExposed");

        // 60009: exposure event
        Caller caller = adHolder.caller;
        if (caller != null) {
            caller.call(60009, null, Void.class);
        }
    }

    @Override
    public final void onADStatusChanged() {

    }
}
