/*
 * Shows a sign award dialog with three reward labels and a button that checks today's sign count
 * against SignUtils.MAX_COUNT. The close button goes to a listener object given this dialog. The
 * continue button reloads the sign list on every click rather than once at bind time.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.dialog.QQClearDialog
import com.jallenia.startover_lib.R
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda
import unnamed.SignCloseClickListener
import unnamed.SignUtils
import unnamed.setDebouncedClickListener

class SignAwardDialog : QQClearDialog() {

    override fun bindView(v: View, fragmentManager: FragmentManager) {
        // 关闭按钮
        v.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(SignCloseClickListener(this, 12))
        val reward1 = v.findViewById<TextView>(R.id.text_sign_reward_sign_award)
        val reward2 = v.findViewById<TextView>(R.id.text_sign_reward_double_sign_award)
        val reward3 = v.findViewById<TextView>(R.id.text_sign_reward_triple_sign_award)
        // All three labels format the constant 0.0, so each shows "0" under the "#.##" pattern.
        reward1.text = DecimalFormat("#.##").format(0.0)
        reward2.text = DecimalFormat("#.##").format(0.0)
        reward3.text = DecimalFormat("#.##").format(0.0)

        val buttonToday = v.findViewById<View>(R.id.bt_continue_must_any)
        // Requires an entry for today, since a null from findTodaySign makes the !! throw. At or
        // above MAX_COUNT a short toast says today's earning attempts are used up and to come back
        // tomorrow; below it, the click does nothing more.
        buttonToday.setDebouncedClickListener {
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
