/*
 * Answers false to both overridden queries of the ad SDK's custom controller, including the
 * phone-state one.
 */
package app.ad.loader

import com.bytedance.sdk.openadsdk.TTCustomController

class CustomController : TTCustomController() {
    override fun alist(): Boolean {
        return false
    }

    override fun isCanUsePhoneState(): Boolean {
        return false
    }

}
