/*
 * Click callback whose only effect is to dismiss its dialog.
 */
package app.ui2

import android.app.Dialog
import android.view.View

/**
 * Dismiss Dialog
 * 关闭弹框
 */
class DismissDialogLambda(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
