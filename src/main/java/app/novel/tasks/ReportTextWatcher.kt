/*
 * Updates a character counter on the report screen, showing the current length out of 500 after
 * each edit. The other two callbacks do nothing.
 */
package app.novel.tasks

import android.text.Editable
import android.text.TextWatcher
import com.jallenia.novel.databinding.ActivityReportBinding

class ReportTextWatcher(private val binding: ActivityReportBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Empty text leaves the counter unchanged, so deleting the last character keeps
            // showing "1/500".
            if (it.isNotEmpty()) {
                binding.tvCount.text =
                    "${s.length}/500"
            }
        }
    }
}
