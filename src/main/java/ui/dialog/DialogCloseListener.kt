/*
 * On click, dismisses the dialog, then asks the view's tree observer to remove a layout listener
 * wrapping the close callback.
 */
package ui.dialog

import android.app.Dialog
import android.view.View

class DialogCloseListener(
    val dialog: Dialog,
    val view: View,
    val closeCallback: InvokeCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        view.viewTreeObserver.removeOnGlobalLayoutListener(
            GlobalLayoutInvoker(
                closeCallback
            )
        )
    }
}
