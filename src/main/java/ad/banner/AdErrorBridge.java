/*
 * Wraps an AdError so bridge callers can read its code or message by numeric id, with defaults
 * when no error is held.
 */
package ad.banner;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.comm.util.AdError;

// Exposes an AdError's code (40005) and message (40006) through the bridge.
public final class AdErrorBridge implements Bridge {

    public final AdError error;

    public AdErrorBridge(AdError error) {
        this.error = error;
    }

    @Override
    public final <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // A null error yields 0 here; boxing to Integer lets the generic cast return it.
        if (id == 40005) {
            return (T) (Integer) (
                    error != null ? error.getErrorCode() : 0
            );
        }
        else if (id == 40006) {
            return (T) (error != null ? error.getErrorMsg() : "");
        }

        // Any other id gets null, as does values().
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
