/*
 * Forwards native ad clicks and exposures to the holder's Caller as codes 60004 and 60009, while
 * errors and status changes are ignored.
 */
package ad.banner;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdEventForwarder3 implements NativeADEventListener {
    public final NativeAdHolder holder;

    public NativeAdEventForwarder3(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onADClicked() {
        com.google.gson.internal.d_2.b("onADClicked");
        // The caller is read at callback time, so a Caller set on the holder later still applies;
        // while it is null, the event is dropped.
        Caller caller = holder.caller;
        if (caller != null) {
            caller.call(60004, null, Void.class);
        }
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADExposed() {
        com.google.gson.internal.d_2.b("onADExposed");
        // Exposure follows the same path as clicks, differing only in its code.
        Caller caller = holder.caller;
        if (caller != null) {
            caller.call(60009, null, Void.class);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }
}
