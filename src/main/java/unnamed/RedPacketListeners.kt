package unnamed

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.redpacket.RedPacketActivity

/** Click of the red packet screens: a dialog closes; on the red packet screen (9) a reward video earns a reward. */
class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (target) {
            is DialogFragment -> target.dismiss()
            is RedPacketActivity -> SQAdBridge(target).startRewardVideo(target, {}, onReward = { target.saveRewardHistory() }, showLoading = true)
        }
    }
}

/** Closing the leave dialog leaves the red packet screen. */
class LeaveCloseClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) { dialog.dismiss(); dialog.activity?.finish() }
}

/** Taking the offer of the leave dialog stays on the red packet screen. */
class LeaveConfirmClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

class WithdrawCloseClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

class SignCloseClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

class RewardCloseListener(private val view: View, private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

class RewardContinueListener(private val kind: Int, private val dialog: DialogFragment, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

class NewUserCloseListener(private val kind: Int, private val view: View, private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}

/** Message 110: counts down to the end of today's (last) sign-in day in tv_time, once a second. */
class MessageCallback(private val activity: RedPacketActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != 110) return false
        val end = (SignUtils.getTodaySignBean(SignUtils.getSignDataList())?.date ?: return true) + 24 * 3600_000L
        val left = (end - System.currentTimeMillis()).coerceAtLeast(0) / 1000
        activity.findViewById<TextView>(R.id.tv_time)?.text = String.format("%02d:%02d:%02d后现金失效", left / 3600, left / 60 % 60, left % 60)
        if (left > 0) msg.target.sendEmptyMessageDelayed(110, 1000)
        return true
    }
}
