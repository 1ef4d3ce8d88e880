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
		// Acts only from style 1 and returns to style 0, undoing ReadBookNightModeListener's tab
		// sizes, colours and visibilities.
		if (activity.pageStyle == 1) {
			binding.catalogTab.setTextColor(Color.parseColor("#ff000000"))
			binding.catalogTab.textSize = 18.0F

			val colorA = Color.parseColor("#ff927541")
			binding.chapterTab.setTextColor(colorA)
			binding.chapterTab.textSize = 14.0F

			binding.chapterList.visibility = View.INVISIBLE
			binding.catalogList.visibility = View.VISIBLE

			binding.brightnessPanelLayout.visibility = View.INVISIBLE
			binding.topBarLayout.visibility = View.VISIBLE

			activity.pageStyle = 0
		}
	}
}
