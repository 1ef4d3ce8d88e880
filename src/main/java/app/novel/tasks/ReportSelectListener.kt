/*
 * Toggles the clicked view's selection and, when it becomes selected, stores it as the report
 * activity's title view. Both mode branches do the same thing.
 */
package app.novel.tasks

import android.view.View
import android.widget.TextView
import com.jallenia.novel.ui.activity.ReportActivity

class ReportSelectListener(
    private val activity: ReportActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    // The view must be a TextView, or the cast throws.
                    activity.titleView = view as TextView
                }
            }
            else -> {
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    activity.titleView = view as TextView
                }
            }
        }
    }
}
