/*
 * Click handler for the read-book screen's bookmark sort control: it flips the sort icon's
 * selected state, relabels the order text to match, and reverses the adapter's list in place.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity

/** 书签排序切换：倒序 ↔ 正序，并翻转列表 */
class BookMarkOrderToggle(
    private val activity: ReadBookActivity,
    private val binding: ActivityReadBookBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        val bookMarkAdapter = activity.bookMarkAdapter
        // Skipped when the list is empty, so the label never flips without a list to reverse.
        if (bookMarkAdapter.bookMarkList.isNotEmpty()) {
            binding.ivMarkSort.isSelected = !binding.ivMarkSort.isSelected
            binding.tvMarkOrder.text =
                if (binding.ivMarkSort.isSelected) "倒序" else "正序"

            bookMarkAdapter.bookMarkList.reverse()
            bookMarkAdapter.orderChanged = true
            bookMarkAdapter.notifyDataSetChanged()
        }
    }
}
