/*
 * Interval callback that sets the code button's label text, ignoring both the interval and the
 * elapsed time.
 */
package app.novel.tasks

internal class ResetSendCodeText(
    private val codeButton: android.widget.TextView,
) : Any(),
    Function2<interval.Interval, Long, Unit> {
    override fun invoke(interval: interval.Interval, elapsedMs: Long) {
        codeButton.setText("发送验证码")
    }
}
