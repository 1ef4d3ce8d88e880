/*
 * Click handler that moves the read-book screen from pageStyle 1 to 0: tvIndex becomes the
 * emphasised tab in black at 18sp, tvTable is dimmed, and the mark list and its sort layout
 * replace the table ones.
 */
package app.novel.tasks

import android.graphics.Color
import android.view.View
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity

class ReadBookDayModeListener(
	private val activity: ReadBookActivity,
	private val binding: ActivityReadBookBinding,
) : (View) -> Unit {
	override fun invoke(it: View) {
		// Clicks while pageStyle is already 0 change nothing, so repeated taps are harmless.
		if (activity.pageStyle == 1) {
			binding.tvIndex.setTextColor(Color.parseColor("#ff000000"))
			binding.tvIndex.textSize = 18.0F

			val colorA = Color.parseColor("#ff927541")
			binding.tvTable.setTextColor(colorA)
			binding.tvTable.textSize = 14.0F

			binding.rvTable.visibility = View.INVISIBLE
			binding.rvMark.visibility = View.VISIBLE

			binding.layoutTableSort.visibility = View.INVISIBLE
			binding.layoutMarkSort.visibility = View.VISIBLE

			activity.pageStyle = 0
		}
	}
}
