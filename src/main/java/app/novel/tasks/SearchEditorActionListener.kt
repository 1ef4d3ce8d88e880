/*
 * Handles the search field's editor action by clicking the search button; an Enter key press also
 * searches and records the typed text. The soft keyboard is then hidden.
 */
package app.novel.tasks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.jallenia.novel.ui.activity.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val binding = activity.dataBinding
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter key-up and other non-down actions are consumed without searching or hiding
                // the keyboard, so one press acts once.
                if (event.action != KeyEvent.ACTION_DOWN) return true
                binding.searchButton.performClick()
                activity.searchBook(binding.searchInput.text.toString())
                activity.recordSearchWord(binding.searchInput.text.toString())
            } else {
                binding.searchButton.performClick()
            }
        } else {
            // Editor actions that arrive without a KeyEvent only click the button.
            binding.searchButton.performClick()
        }
        // 隐藏系统键盘
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive(view) && activity.window.decorView.windowToken != null) {
            imm.hideSoftInputFromWindow(
                activity.window.decorView.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // Returning true marks every action as handled.
        return true
    }
}
