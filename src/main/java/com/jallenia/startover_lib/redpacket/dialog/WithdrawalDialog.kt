/*
 * Shows withdrawal progress. The tip text states the amount still missing to reach
 * SignUtils.THRESHOLD, and the progress bar shows the current progress value. The task button
 * repeats the daily-limit check used by the sign award dialog, and the close button is handed to a
 * listener given this dialog.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.dialog.QQClearDialog
import com.jallenia.startover_lib.R
import kotlin.jvm.internal.Lambda
import unnamed.SignUtils
import unnamed.WithdrawCloseClickListener
import unnamed.setDebouncedClickListener

class WithdrawalDialog : QQClearDialog() {

    override fun bindView(v: View, fragmentManager: FragmentManager) {
        // 关闭按钮
        v.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(WithdrawCloseClickListener(this, 17))
        // 提示文案
        val textTip = v.findViewById<TextView>(R.id.text_tip_withdrawal)
        // 进度条
        val progress = v.findViewById<ProgressBar>(R.id.progress_withdrawal)

        // withdraw_tip is used as a format pattern filled with THRESHOLD minus the progress value;
        // with no context the text becomes null. For example, a threshold of 30 and progress of
        // 12.5 insert formatReward(17.5).
        textTip.text = context?.resources?.getString(R.string.withdraw_tip)?.let {
            java.lang.String.format(
                it,
                SignUtils.formatReward(SignUtils.THRESHOLD - SignUtils.getProgressValue())
            )
        }
        // toInt truncates, so a progress value of 12.9 sets the bar to 12.
        progress.progress = SignUtils.getProgressValue().toInt()

        val task = v.findViewById<View>(R.id.bt_continue_must_any)
        task.setDebouncedClickListener {
            // Same rule as the sign dialog: at or above MAX_COUNT a toast reports the day's
            // attempts are used up, and a missing entry for today makes the !! throw.
            val count = SignUtils.findTodaySign(SignUtils.loadSignList())?.signCount!!
            if (count >= SignUtils.MAX_COUNT) {
                Toast.makeText(context, "当天赚钱次数已经用光了，请明天再来~", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val initialCount = 0
    }

    object DefaultCallback : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {}
    }
}
