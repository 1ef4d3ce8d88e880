/*
 * Shows a text-entry dialog with cancel and confirm buttons and hands checked input to
 * actionListener. Cancel clears the field before dismissing. Confirm never dismisses here: it
 * either shows a toast or passes the text on, which leaves closing to the caller.
 */
package app.dialog

import android.widget.EditText
import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog
import toast.ToastUtils2

class InputDialogHelper(context: BaseActivity<*>) {
    lateinit var mDialog: CustomStyleDialog
    var inputField: EditText? = null
    var cancelButton: ShapeTextView? = null
    var confirmButton: ShapeTextView? = null
    lateinit var actionListener: (String) -> Unit

    init {
        mDialog = CustomStyleDialog(context, 2131559206)

        mDialog.setContentLayout(2131427499)
        val view = mDialog.getContentView()
        cancelButton = view?.findViewById<ShapeTextView>(R.id.dialog_tv_cancel)
        confirmButton = view?.findViewById<ShapeTextView>(R.id.dialog_tv_confirm)
        inputField = view?.findViewById<EditText>(R.id.edt_content_constant)

        cancelButton?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                inputField?.setText("")
                mDialog.dismiss()
            })
        }
        confirmButton?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                var text = inputField?.getText()?.toString()?.trim()
                if (text.isNullOrEmpty()) {
                    ToastUtils2.show("请输入文字")
                } else {
                    // Length is counted after trimming. For example, " abcdefghijk " becomes 11
                    // characters and is rejected, while "abcdefghij" at 10 is accepted.
                    if (text.length > 10) {
                        ToastUtils2.show("最多只能10个字符")
                    } else {
                        actionListener.invoke(text)
                    }
                }
            })
        }
        mDialog.setCancelable(false)
    }
}
