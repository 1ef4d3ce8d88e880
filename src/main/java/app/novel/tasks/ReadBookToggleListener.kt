/*
 * Click listener for two reading-settings controls, chosen by mode. Mode 0 flips the view's
 * selected state, passes it to the page loader and persists it through SpUtils. Any other mode
 * selects tab 4 and sets the page mode to NONE.
 */
package app.novel.tasks

import android.view.View
import app.flip.PageMode
import app.ui2.SpUtils
import com.jallenia.novel.ui.activity.ReadBookActivity

internal class ReadBookToggleListener(
    private val activity: ReadBookActivity,
    private val mode: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val locked = !view.isSelected
                view.setSelected(locked)
                activity.pageLoader?.setOption(locked)
                SpUtils.put(locked, "userSettings")
            }
            else -> {
                // An already selected tab is left alone, so repeat clicks do not save index 4
                // again.
                if (view.isSelected) {
                    return
                }
                activity.selectTabIndex(4)
                SpUtils.put(4, "modeIndex")
                activity.pageLoader?.setPageMode(PageMode.NONE)
            }
        }
    }
}
