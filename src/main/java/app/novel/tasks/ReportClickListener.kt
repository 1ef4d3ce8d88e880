/*
 * Handles clicks on the report screen. Mode 0 closes the activity, and any other mode toggles the
 * clicked view's selection.
 */
package app.novel.tasks

import android.view.View
import android.widget.TextView
import com.jallenia.novel.ui.activity.ReportActivity

class ReportClickListener(
    private val activity: ReportActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                view.isSelected = !view.isSelected
                // Deselecting does not clear the stored title view.
                if (view.isSelected) {
                    activity.titleView = view as TextView
                }
            }
        }
    }
}
