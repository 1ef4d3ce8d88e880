/*
 * Builds a CustomStyleDialog from the confirm layout with its cancel button hidden, so only the
 * confirm button closes it; callers fill nameView and tipsView and may set onConfirmClick.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

/** A notice with one button: a name line, the notice text, and a confirm step. */
class TipsDialogHolder(context: Context) {
    interface OnConfirmListener {
        fun onConfirm()
    }

    val mDialog = CustomStyleDialog(context, R.style.Dialog)
    var nameView: TextView? = null
    var tipsView: TextView? = null
    var onConfirmClick: OnConfirmListener? = null

    init {
        mDialog.setContentLayout(R.layout.view_confirm)
        val view = mDialog.getContentView()
        nameView = view?.findViewById(R.id.title)
        tipsView = view?.findViewById(R.id.content)
        view?.findViewById<View>(R.id.cancel)?.visibility = View.GONE
        view?.findViewById<View>(R.id.confirm)?.let {
            // Dismisses first, then runs onConfirmClick if one is set at click time.
            ClickHelper.click(2000, it) {
                mDialog.dismiss()
                onConfirmClick?.onConfirm()
            }
        }
        // The back key cannot close it; only the confirm button does.
        mDialog.setCancelable(false)
    }
}
