/*
 * Shows a non-cancelable dialog with two buttons from the confirm layout and reports the choice
 * through ConfirmDialogListener. Callers set the prompt on title and show it through mDialog.
 */
package app.dialog

import android.widget.TextView
import app.config.DialogOptions
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

class ConfirmDialog(context: ReadBookActivity) {
    private var ui: CustomStyleDialog = CustomStyleDialog(context, R.style.Dialog)
    /**
     * This is public and nullable, so callers fill in the prompt text here, and the field is null
     * if the layout has no view with that id.
     */
    var title: TextView? = null
    private var cancel: TextView? = null
    private var confirm: TextView? = null
    var listener: ConfirmDialogListener? = null
    val mDialog get() = ui

    init {
        ui.setContentLayout(R.layout.view_confirm)
        val view = ui.getContentView()
        title = view?.findViewById(R.id.title)
        cancel = view?.findViewById(R.id.cancel)
        confirm = view?.findViewById(R.id.confirm)
        ui.applyOptions(DialogOptions.defaults())
        // Both buttons dismiss first and then notify, so the dialog closes even when listener is
        // null.
        cancel?.let {
            ClickHelper.click(2000, it) {
                ui.dismiss()
                listener?.onCancel()
            }
        }
        confirm?.let {
            ClickHelper.click(2000, it) {
                ui.dismiss()
                listener?.onConfirm()
            }
        }
        // The dialog is non-cancelable, so it closes through the cancel and confirm buttons, each
        // of which dismisses it.
        ui.setCancelable(false)
    }

    /**
     * Both methods are called only after the dialog has already been dismissed.
     */
    interface ConfirmDialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
