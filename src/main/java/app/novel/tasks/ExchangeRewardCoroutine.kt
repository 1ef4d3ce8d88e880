/*
 * Asks the server to change a daily-task reward status for the current user and reports the
 * outcome. If the user is not in memory, it is first restored from preferences. Any thrown error
 * becomes null, and nothing further happens. A 200 reply posts a RefreshRewardFragmentEvent on the
 * default EventBus, and any other reply shows the server message as a toast.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.RefreshRewardFragmentEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import user.UserSession

class ExchangeRewardCoroutine(private val activity: MineGoldActivity) {

    suspend operator fun invoke() {
        val response = runCatching {
            val api = getApi()
            // Load the cached user from preferences if it is not in memory yet
            if (UserSession.currentUser == null) {
                val string = activity.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!string.isNullOrEmpty()) {
                    UserSession.currentUser = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
                }
            }
            // With no cached user, the token of the fallback UserBean is sent as it is. The code
            // parameter is always the string "5".
            val param = hashMapOf(
                "token" to (UserSession.currentUser ?: UserBean()).token,
                "code" to "5"
            )
            api.changeDailyTaskRewardStatus(param)
        }.getOrNull()
        response?.run {
            if (code == 200) {
                EventBus.getDefault().run {
                    post(RefreshRewardFragmentEvent())
                }
            } else {
                activity.showToast(msg)
            }
        }
    }
}
