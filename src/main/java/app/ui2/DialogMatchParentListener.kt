package app.ui2

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

/**
 * Sets the given [dialog] window size to match its parent (i.e. full screen) when shown.
 */
class DialogMatchParentListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {
    /**
     * The size is set each time the dialog is shown. If the window is null, the default size
     * stays.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
