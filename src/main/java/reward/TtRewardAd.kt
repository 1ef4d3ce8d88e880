/*
 * Ad wrapper that pairs an SDK reward video with its load request id, which serves as its key.
 * destroy releases the mediation manager if one exists.
 */
package reward

import app.ad.loader.Ad
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import androidx.annotation.RestrictTo

/**
 * 穿山甲激励视频封装。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TtRewardAd(
    val nativeAd: TTRewardVideoAd,
    val reqId: String,
) : Ad {
    override fun getKey(): String {
        return reqId
    }

    override fun destroy() {
        nativeAd.mediationManager?.destroy()
    }
}
