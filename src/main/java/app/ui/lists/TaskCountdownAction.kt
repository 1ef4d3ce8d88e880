/*
 * Countdown tick handler that writes the remaining time onto a button.
 */
package app.ui.lists

import com.allen.library.shape.ShapeButton
import com.jallenia.novel.adapter.TaskAdapter
import interval.Interval

class TaskCountdownAction(
    private val countdownButton: ShapeButton,
    private val adapter: TaskAdapter
) : Function2<Interval, Long, Unit> {
    // Shows the remaining seconds as mm:ss
    override fun invoke(p1: Interval, p2: Long) {
        // Hours are dropped: p2 = 3725 gives 125 after % 3600, so the minutes are 2 and the
        // seconds 5, shown as "02:05".
        this.countdownButton.text =
            "${if (((p2 % 3600) / 60) < 10) "0${(p2 % 3600) / 60}" else "${(p2 % 3600) / 60}"}:${if (p2 % 60 < 10) "0${p2 % 60}" else "${p2 % 60}"}"
    }

}
