package app.novel.tasks

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession
import java.util.concurrent.TimeUnit
import interval.AddObserverAction
import interval.BlockRunnable
import interval.Interval
import interval.intervalLaunch

/**
 * Requests a verification code for the entered mobile number. On success a
 * countdown interval is started that updates the send-code text.
 */
class SendCodeTask(
    private val activity: BindMobilePhoneActivity
) {
    suspend fun sendCode() {
        // Any exception but cancellation yields null, and the user is then told the request failed.
        val response = runCatching {
            // With no user in memory, restore it from the saved JSON. If the entry is empty, the
            // token comes from a default UserBean.
            if (UserSession.currentUser == null) {
                val jsonInfo = activity.getSharedPreferences("user_info_bean_json", android.content.Context.MODE_PRIVATE)
                    .getString("user_info_bean_json", "")
                if (!jsonInfo.isNullOrEmpty()) {
                    UserSession.currentUser = Gson().fromJson(jsonInfo, UserSession.UserBeanType().type)
                }
            }
            val token = (UserSession.currentUser ?: UserBean()).token
            val map = hashMapOf(
                "token" to token,
                "mobile" to activity.dataBinding.secondEditText.text.toString()
            )
            getApi().sendMobileCode(map)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        // A non-200 code is reported to the user as a failure.
        if (response != null && response.code == 200) {
            activity.showToast("发送成功")
            val binding = activity.dataBinding
            val interval = Interval(1L, TimeUnit.SECONDS, 60L)
            // Ties the interval to the activity lifecycle; this has to happen on the main thread
            val lifeBinder = AddObserverAction(activity, Lifecycle.Event.ON_DESTROY, interval)
            // Runs the binder directly when already on the main thread and otherwise posts it
            // there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifeBinder.invoke()
            } else {
                Handler(Looper.getMainLooper()).post(BlockRunnable(0, lifeBinder))
            }
            val resetText = binding.firstTextView
            // Tick and end callbacks are registered before the interval is started below.
            interval.tickActions.add(CountdownTextBinder(resetText))
            interval.endActions.add(ResetSendCodeText(resetText))
            // Starts the interval unless it is already running
            if (interval.state != 1) {
                interval.state = 1
                interval.tick = interval.initialDelay
                // Converting 0 always gives a 0 ms delay.
                val delayMillis = interval.unit.toMillis(0L)
                // The scope is stored on the interval and uses the main dispatcher, so callbacks
                // can update views.
                val scope = CoroutineScope(Dispatchers.Main)
                interval.scope = scope
                scope.launch { intervalLaunch(interval, delayMillis) }
            }
        } else {
            activity.showToast("发送失败")
        }
    }
}
