/*
 * Click callback that puts fixed text on the clipboard, shows a toast and dismisses the dialog it
 * was built with.
 */
package app.ui2

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import toast.ToastUtils2

/**
 * 客服弹窗"复制QQ"按钮的点击回调
 * Callback for the "copy QQ" button in the customer service dialog.
 */
class CopyQqClickListener(
    private val dialog: Dialog,
    private val view: View,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // The clipboard service comes from the context of the constructor's view, not from the
        // clicked view v.
        val clipboardManager =
            view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "Label",
                "123456789"
            )
        )
        ToastUtils2.show("已复制客服QQ到剪贴板")
        dialog.dismiss()
    }
}
