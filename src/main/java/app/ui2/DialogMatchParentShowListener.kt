package app.ui2

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

/**
 * OnShowListener that expands the dialog window to match its parent (full screen).
 */
class DialogMatchParentShowListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {
    /**
     * Resizes the dialog held from construction, not the passed interface. A null window is
     * skipped.
     */
    override fun onShow(dialog1: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
