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

/** Index 0 selects the second reading background; any other index selects a theme mode and shows the first option row. */
class ReadBookThemeListener(private val index: Int, private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding) : View.OnClickListener {
    /**
     * Any other index selects the theme for the clicked view, then shows option row A and hides
     * rows B and C.
     */
    override fun onClick(v: View) { when (index) {
        // Acts only on an unselected view: marks it, applies background 1, saves 1 under bgIndex
        // and clears eye care.
        0 -> if (!v.isSelected) { v.isSelected = !v.isSelected; activity.selectBgColor(v.id); binding.ivBgColor1.setImageResource(R.mipmap.icon_read_check); activity.pageLoader?.setBackground(ReadBackground.BG_1); SpUtils.put(1, "bgIndex"); binding.ivEyeCare.isSelected = false }
        else -> { activity.selectThemeMode(v.id); binding.optionRowA.setVisibility(View.VISIBLE); binding.optionRowB.setVisibility(View.GONE); binding.optionRowC.setVisibility(View.GONE) }
    } }
}
