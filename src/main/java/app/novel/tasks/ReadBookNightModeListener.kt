/*
 * Click handler that moves the read-book screen from pageStyle 0 to 1: tvTable becomes the
 * emphasised tab in black at 18sp, tvIndex is dimmed, and the table list and its sort layout
 * replace the mark ones.
 */
package app.novel.tasks

import android.graphics.Color
import android.view.View
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity

class ReadBookNightModeListener(
	private val activity: ReadBookActivity,
	private val binding: ActivityReadBookBinding,
) : (View) -> Unit {
	override fun invoke(it: View) {
		// Clicks while pageStyle is already 1 change nothing, so repeated taps are harmless.
		if (activity.pageStyle == 0) {
			binding.tvTable.setTextColor(Color.parseColor("#ff000000"))
			binding.tvTable.textSize = 18.0F

			val colorA = Color.parseColor("#ff927541")
			binding.tvIndex.setTextColor(colorA)
			binding.tvIndex.textSize = 14.0F

			binding.rvTable.visibility = View.VISIBLE
			binding.rvMark.visibility = View.INVISIBLE

			binding.layoutTableSort.visibility = View.VISIBLE
			binding.layoutMarkSort.visibility = View.INVISIBLE

			activity.pageStyle = 1
		}
	}
}
