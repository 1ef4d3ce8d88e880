/*
 * Shows a confirm dialog for one daily task. The confirm button's listener is built from
 * dialogContent and the dialog. That block marks the task as counting down with status 3 and sets
 * the stored user's vipExpireTime to fifteen minutes from now. It then saves the user and posts a
 * VipExpireTimeEvent carrying the same time on EventBus.
 */
package app.shelf

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.jallenia.novel.R
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.event.VipExpireTimeEvent
import com.jallenia.novel.ui.fragment.RewardFragment
import app.ui2.DialogButtonClickListener
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import user.UserSession
import util.DateUtils

class ShowRewardDialog(
    private val index: Int,
    private val rewardBean: RewardBean,
    private val fragment: RewardFragment,
) : Function0<Unit> {
    override fun invoke() {
        val fragment = this.fragment
        val activity = fragment.requireActivity()

        // The expiry is now plus 15 * 60 * 1000 = 900,000 ms. A click at 10:00:00 gives 10:15:00,
        // which falls on the next day for a click near midnight.
        val dialogContent: () -> Unit = {
            val task = rewardBean.dailyTaskList[index]
            task.startDownCount = true
            task.status = 3
            fragment.dailyTaskAdapter.notifyItemChanged(index)
            val mills = System.currentTimeMillis() + 15 * 60 * 1000
            val user = UserSession.getCurrentUser(fragment.requireContext())
            val date = Date(mills)
            // Formatters are cached per thread and pattern
            val formats = DateUtils.formatCache.get()
            var dateFormat = formats["yyyy-MM-dd HH:mm:ss"]
            if (dateFormat == null) {
                // On a cache miss the new formatter is stored, so later calls on this thread reuse
                // it. The second lookup below finds this same entry.
                dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                formats["yyyy-MM-dd HH:mm:ss"] = dateFormat
            }
            val format = dateFormat.format(date)
            user.vipExpireTime = format
            UserSession.saveUser(fragment.requireContext(), user)
            val eventFormats = DateUtils.formatCache.get()
            var eventDateFormat = eventFormats["yyyy-MM-dd HH:mm:ss"]
            if (eventDateFormat == null) {
                eventDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                eventFormats["yyyy-MM-dd HH:mm:ss"] = eventDateFormat
            }
            val vipExpireTimeEvent = VipExpireTimeEvent(
                eventDateFormat.format(Date(mills))
            )
            EventBus.getDefault().post(vipExpireTimeEvent)
        }

        // The dialog uses a no-action-bar theme and the video reward layout, and tv_confirm is the
        // only view given a listener here.
        val dialog = Dialog(activity, R.style.Theme_Design_Light_NoActionBar)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_video_reward, null)
        val btnConfirm = view.findViewById<View>(R.id.tv_confirm)
        val listener = DialogButtonClickListener(dialogContent, dialog)
        btnConfirm.setOnClickListener(listener)
        dialog.setContentView(view)
        dialog.show()
    }
}
