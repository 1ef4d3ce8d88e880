/*
 * Click callback that runs the caller's callback, dismisses the dialog and then posts a gold
 * refresh event.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import com.jallenia.novel.event.RefreshGoldEvent
import org.greenrobot.eventbus.EventBus

class GoldRewardClickLambda(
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
