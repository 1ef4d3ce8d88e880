/*
 * Close action for the reward activity. It reports failure code 0 to the stored render callback,
 * if one is set, and then finishes the activity.
 */
package app.ad.ui

import com.hncj.android.ad.activity.LocalRewardActivity
import reward.RenderCallbackHolder

class RewardCloseAction(private val activity: LocalRewardActivity) : () -> Unit {
    override fun invoke() {
        val callback = RenderCallbackHolder.renderCallback
        if (callback != null) {
            callback.onAdFailed(0)
        }
        activity.finish()
    }
}
