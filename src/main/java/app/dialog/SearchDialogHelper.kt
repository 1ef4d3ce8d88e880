/*
 * Creates a confirmation dialog for the search screen, attached to a SearchActivity. Construction
 * inflates the layout into a CustomStyleDialog, finds the cancel and confirm views and registers
 * click handlers, and safe calls skip any view that is missing. Cancel just dismisses, while
 * confirm dismisses and then calls actionListener, which must be assigned before confirm is
 * tapped.
 */
package app.dialog

import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.SearchActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

class SearchDialogHelper(context: SearchActivity) {
    lateinit var mDialog: CustomStyleDialog
    var cancelButton: ShapeTextView? = null
    var confirmButton: ShapeTextView? = null
    lateinit var actionListener: () -> Unit

    init {
        mDialog = CustomStyleDialog(context, 2131559206)

        mDialog.setContentLayout(2131427495)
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
