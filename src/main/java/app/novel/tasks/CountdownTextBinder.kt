package app.novel.tasks

import android.widget.TextView

/**
 * Countdown tick callback: shows the seconds left before a new code can be sent.
 */
class CountdownTextBinder(
    private val countdownView: TextView
) : (interval.Interval, Long) -> Unit {
    override fun invoke(interval: interval.Interval, seconds: Long) {
        // For example, 42 shows "42s后再发送验证码".
        countdownView.text = "${seconds}s后再发送验证码"
    }
}
