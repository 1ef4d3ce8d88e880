/*
 * Countdown-finished handler for one task row that refreshes its reward text, ends the row's
 * countdown and notifies the reward fragment.
 */
package app.ui.lists

import android.widget.TextView
import com.allen.library.shape.ShapeButton
import com.jallenia.novel.adapter.TaskAdapter
import interval.Interval

class TaskFinishAction(
    private val rewardText: TextView,
    private val adapter: TaskAdapter,
    private val position: Int,
    private val button: ShapeButton
) : Function2<Interval, Long, Unit> {

    override fun invoke(p1: Interval, p2: Long) {
        val now = adapter.data
        rewardText.text = "看小视频得金币 ${now[position].surplus}/10"
        now[position].startDownCount = false
        // The flag and the tag are both cleared before notifyItemChanged, so the row is rebound
        // with the finished state already in place.
        button.tag = null
        adapter.notifyItemChanged(position)
        adapter.rewardFragment.onCountdownFinished()
    }

}
