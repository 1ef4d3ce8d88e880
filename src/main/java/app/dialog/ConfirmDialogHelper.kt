/*
 * Builds a two-button confirmation dialog in a CustomStyleDialog during construction. It inflates
 * the content layout, looks up the cancel and confirm views and attaches click handlers through
 * ClickHelper, and safe calls skip any view that is not found. Cancel only dismisses. Confirm
 * dismisses first and then runs actionListener, so callers must assign actionListener before the
 * user can tap confirm.
 */
package app.dialog

import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

class ConfirmDialogHelper(context: BaseActivity<*>) {

    lateinit var mDialog: CustomStyleDialog
    lateinit var actionListener: () -> Unit
    var cancelButton: ShapeTextView? = null
    var confirmButton: ShapeTextView? = null

    init {
        mDialog = CustomStyleDialog(context, 2131559206)

        mDialog.setContentLayout(2131427500)
        val view = mDialog.getContentView()
        cancelButton = view?.findViewById<ShapeTextView>(R.id.dialog_tv_cancel)
        confirmButton = view?.findViewById<ShapeTextView>(R.id.dialog_tv_confirm)

        cancelButton?.let { ClickHelper.setOnThrottledClick(2000, it, { v -> mDialog.dismiss() }) }
        confirmButton?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                mDialog.dismiss()
                actionListener.invoke()
            })
        }
        mDialog.setCancelable(false)
    }
}
