package app.ui2

import android.app.Dialog
import android.view.View
import app.ad.ui.RewardCloseAction
import app.shelf.StartTaskCountdown

/**
 * Runs a stored callback and dismisses the dialog. The constructor used fixes which comes first.
 */
class DialogButtonClickListener : View.OnClickListener {
    private val dialog: Dialog
    // Store the callback polymorphically: either signature can be assigned here
    private val callback: () -> Unit

    // Mode: 0 = invoke the callback, then dismiss; 1 = dismiss, then invoke the callback
    private val mode: Int

    /**
     * Constructor for mode 0: onOK + dialog
     */
    constructor(onOK: StartTaskCountdown, dialog: Dialog) {
        this.mode = 0
        this.callback = onOK
        this.dialog = dialog
    }

    /**
     * Constructor for mode 1: dialog + giveUpBack
     */
    constructor(dialog: Dialog, giveUpBack: RewardCloseAction) {
        this.mode = 1
        this.callback = giveUpBack
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        when (mode) {
            // The callback runs while the dialog is still showing.
            0 -> {
                callback.invoke()
                dialog.dismiss()
            }
            // The dialog is dismissed first, so the callback runs after it has closed.
            1 -> {
                dialog.dismiss()
                callback.invoke()
            }
        }
    }
}
