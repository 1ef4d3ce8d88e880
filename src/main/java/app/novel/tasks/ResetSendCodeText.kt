package app.novel.tasks

internal class ResetSendCodeText(
    private val codeButton: android.widget.TextView,
) : Any(),
    Function2<g2.f_2, Long, Unit> {
    /**
     * Both arguments are ignored; the label is always restored.
     */
    override fun invoke(interval: g2.f_2, elapsedMs: Long) {
        codeButton.setText("发送验证码")
    }
}
