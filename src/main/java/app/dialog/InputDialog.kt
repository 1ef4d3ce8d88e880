/*
 * Non-cancelable text-entry dialog. Cancel dismisses it, delete empties the field, and done checks
 * the trimmed text before passing it to actionListener.
 */
package app.dialog

import android.widget.EditText
import android.widget.ImageView
import app.ui2.ClickHelper
import toast.ToastUtils2
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.GroupManagerActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

class InputDialog(context: GroupManagerActivity) {

    private var ui: CustomStyleDialog = CustomStyleDialog(context, R.style.Dialog)
    val mDialog: CustomStyleDialog get() = ui

    private var cancel: ShapeTextView? = null
    private var done: ShapeTextView? = null
    private var edit: EditText? = null
    /**
     * This is a read-only view of the field, for callers that prefill or read it.
     */
    val inputField: EditText? get() = edit
    private var delete: ImageView? = null

    /**
     * It receives only text that passed both checks. It must be assigned before done is tapped,
     * since it is lateinit. Done never dismisses the dialog, so closing after valid input is up to
     * the listener.
     */
    lateinit var actionListener: (String) -> Unit

    init {
        ui.setContentLayout(R.layout.view_input)
        val view = ui.getContentView()

        cancel = view?.findViewById(R.id.input_cancel)
        done = view?.findViewById(R.id.done)
        edit = view?.findViewById(R.id.text)
        delete = view?.findViewById(R.id.delete)
        cancel?.let {
            ClickHelper.click(2000, it){
                ui.dismiss()
            }
        }

        delete?.let {
            ClickHelper.click(2000, it){
                edit?.setText("")
            }
        }

        done?.let {
            ClickHelper.click(2000, it){
                // The text is trimmed before both checks, so whitespace-only input counts as
                // empty. For example, "  abc  " passes as "abc".
                val text = edit?.text?.toString()?.trim()
                if (text==null || text.isEmpty()) {
                    ToastUtils2.show("请输入文字")
                    return@click
                }
                // Length counts UTF-16 chars, so ten CJK characters pass and an eleventh is
                // rejected with a toast.
                if (text.length>10) {
                    ToastUtils2.show("最多只能10个字符")
                    return@click
                }
                actionListener(text)
            }
        }
        ui.setCancelable(false)
    }

}
