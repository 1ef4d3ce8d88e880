package dialog

import android.content.Context

/** The reader's reward-ad steps for the buy panel: hide it, give up on it, let pages turn again. */
class RewardAuthorDialog(context: Context) {
    var onHideAd: (() -> Unit)? = null
    var onDisableAd: (() -> Unit)? = null
    var onSetFlag: (() -> Unit)? = null
}
