/*
 * Text watcher that shows how many of 50 characters remain after each edit; only afterTextChanged
 * does any work.
 */
package ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

// 监听文本变化，更新剩余字数提示
class RemainingCountWatcher(val textView: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // The count goes below zero past 50: typing 53 characters shows -3.
            val remainingCount: Int = 50 - editable.length;
            textView.setText(remainingCount.toString());
        }
    }
}
