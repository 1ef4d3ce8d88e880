/*
 * Shows a confirm-or-cancel dialog for a reading timer, built on CustomStyleDialog. Both buttons
 * call uiBarListener before dismissing. Only confirm then passes the minutes field to
 * actionListener, so both lateinit listeners must be set before either button is tapped.
 */
package app.dialog

import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

class ReadTimerDialog(context: ReadBookActivity) {

    lateinit var mDialog: CustomStyleDialog
    lateinit var uiBarListener: () -> Unit
    /**
     * This class never changes the value. It stays 0 unless the caller assigns it before confirm,
     * and actionListener receives whatever value it holds at that moment.
     */
    var minutes: Long = 0
    lateinit var actionListener: (Long) -> Unit
    var cancelButton: ShapeTextView? = null
    var confirmButton: ShapeTextView? = null

    init {
        mDialog = CustomStyleDialog(context, 2131559206)

        mDialog.setContentLayout(2131427501)
        val view = mDialog.getContentView()
        cancelButton = view?.findViewById<ShapeTextView>(R.id.dialog_tv_cancel)
        confirmButton = view?.findViewById<ShapeTextView>(R.id.dialog_tv_confirm)
        cancelButton?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                uiBarListener.invoke()
                mDialog.dismiss()
            })
        }
        confirmButton?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                uiBarListener.invoke()
                mDialog.dismiss()
                actionListener.invoke(minutes)
            })
        }
        mDialog.setCancelable(false)
    }
}
