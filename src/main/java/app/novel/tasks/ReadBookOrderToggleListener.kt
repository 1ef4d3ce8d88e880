/*
 * Click handler that flips the chapter drawer between "正序" and "倒序". It keeps the sort view's
 * selected state, its label and the chapter list order moving together on each tap.
 */
package app.novel.tasks

import android.view.View
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity

class ReadBookOrderToggleListener(
    private val binding: ActivityReadBookBinding,
    private val activity: ReadBookActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.viewSortOrder.isSelected = !binding.viewSortOrder.isSelected
        binding.tvSortOrder.text=if (binding.viewSortOrder.isSelected) "倒序" else "正序"
        // Reverses in place, so two taps restore the original order. The label only matches the
        // list if both start in step.
        activity.drawerChapters.reverse()
        activity.drawerAdapter.notifyDataSetChanged()
    }
}
