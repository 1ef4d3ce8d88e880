/*
 * Handles one of two clicks on the reading screen, picked by the index given at construction.
 */
package app.novel.tasks

import android.view.View
import app.flip.ReadBackground
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.bean.TxtPage

/** Index 0 selects the first reading background; any other index moves the current chapter back to its first page. */
class ReadBookBackgroundListener(private val index: Int, private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding) : View.OnClickListener {
    /**
     * For other indices, the page resets only when pageIndex is at least 1, and the progress bar
     * is synced to pageIndex either way.
     */
    override fun onClick(v: View) { when (index) {
        // Acts only on an unselected view: marks it, applies background 0, saves 0 under bgIndex
        // and clears eye care.
        0 -> if (!v.isSelected) { v.isSelected = !v.isSelected; activity.selectBgColor(v.id); binding.ivBgColor0.setImageResource(R.mipmap.icon_read_check); activity.pageLoader?.setBackground(ReadBackground.BG_0); SpUtils.put(0, "bgIndex"); binding.ivEyeCare.isSelected = false }
        else -> { activity.pageLoader?.let { val bound = it.pageIndex - 1; if (bound >= 0) { it.currentPage = if (it.hasPage()) it.getPage(0) else TxtPage(); it.pageEvents.onUpdate(false) } }; binding.sbChapterProgress.progress = activity.pageLoader?.pageIndex ?: 0 }
    } }
}
