/*
 * Keeps the counter label in step with the feedback input by showing its length against 500 after
 * every edit.
 */
package com.jallenia.novel.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.jallenia.novel.databinding.ActivityFeedbackBinding

class FeedbackContentWatcher(private val binding: ActivityFeedbackBinding):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The length is read from binding.contentInput rather than from s. For example, 12 characters
     * shows "12/500".
     */
    override fun afterTextChanged(s: Editable?) {
        //计数
        binding.counterText.text = "${binding.contentInput.text.toString().length}/500"
    }
}
