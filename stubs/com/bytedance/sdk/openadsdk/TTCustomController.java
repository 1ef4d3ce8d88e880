// Stand-in for the CSJ ad SDK (not served): the app's answers to which device data the SDK may use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() { return true; }

    public boolean isCanUsePhoneState() { return true; }
}
