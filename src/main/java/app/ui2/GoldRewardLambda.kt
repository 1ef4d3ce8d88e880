/*
 * Click callback that runs the callback with the dialog, dismisses it, then posts RefreshGoldEvent
 * so gold is refreshed.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import com.jallenia.novel.event.RefreshGoldEvent
import org.greenrobot.eventbus.EventBus

/**
 * Reward gold
 * 获得金币
 */
class GoldRewardLambda(
    private val callback: (Dialog) -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        callback.invoke(dialog)
        dialog.dismiss()
        //刷新金币
        EventBus.getDefault().post(RefreshGoldEvent())
    }
}
