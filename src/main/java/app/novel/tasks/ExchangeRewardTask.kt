/*
 * Exchanges points for a reward through the API and, on a 200 response, updates the local user and
 * the points screen. When the session has no user, it first restores one from JSON kept in shared
 * preferences, then sends the exchange request with that user's token. On success it saves the new
 * VIP expiry time and starts ExchangeRewardCoroutine on IO. It also posts EventBus events so other
 * screens refresh, and subtracts the spent points from the shown balance. A non-200 response shows
 * the server message, and exceptions are only printed.
 */
package app.novel.tasks

import android.content.Context
import com.jallenia.novel.bean.ExchangeVipBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.ExchangeVipSuccessEvent
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.LeftMoneyChangedEvent
import com.jallenia.novel.event.RefreshRewardFragmentEvent
import com.jallenia.novel.event.VipExpireTimeEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserSession

class ExchangeRewardTask(
    private val activity: MineGoldActivity,
    private val id: String,
    private val point: Int,
) {
    /**
     * Only the balance text update switches to the main dispatcher explicitly, and the other steps
     * run on the caller's dispatcher.
     */
    suspend fun exchangeReward() {
        runCatching {
            val api = getApi()
            if (UserSession.currentUser == null) {
                val getSP = activity.getSharedPreferences(
                    "user_info_bean_json",
                    Context.MODE_PRIVATE
                )
                val userInfoJson = getSP.getString("user_info_bean_json", "")
                // When nothing is stored, currentUser stays null and a blank UserBean supplies the
                // token below.
                if (!userInfoJson.isNullOrEmpty()) {
                    UserSession.currentUser =
                        Gson().fromJson(
                            userInfoJson,
                            UserSession.UserBeanType().type
                        )
                }
            }
            // The response is the value of runCatching, so request exceptions go to onFailure and
            // every response, including a non-200 one, goes to onSuccess.
            api.pointExchange(
                hashMapOf(
                    "type" to "1",
                    "token" to (UserSession.currentUser ?: UserBean()).token,
                    "id" to id
                )
            )
        }.onSuccess { response ->
            if (response.code == 200) {
                activity.showToast("兑换成功~")
                val user = UserSession.getCurrentUser(activity)
                // Code inside onSuccess runs outside runCatching, so an exception thrown here
                // reaches the caller instead of onFailure.
                user.vipExpireTime = (response.data as ExchangeVipBean).vip_expire_time
                UserSession.saveUser(activity, user)
                // The coroutine is launched without waiting for it, so the events below are posted
                // whether or not it has finished.
                activity.launch(Dispatchers.IO) {
                    ExchangeRewardCoroutine(activity)()
                }
                EventBus.getDefault().post(
                    VipExpireTimeEvent(
                        (response.data as ExchangeVipBean).vip_expire_time
                    )
                )
                EventBus.getDefault().post(IsLoginEvent())
                EventBus.getDefault().post(ExchangeVipSuccessEvent())
                EventBus.getDefault().post(
                    RefreshRewardFragmentEvent()
                )
                // The new balance is parsed from the shown text, so a display of "500" with point
                // 120 posts "380". The same calculation is repeated below to set the text.
                val left = (activity.getBinding().currentPointText.text.toString()
                    .toInt() - point).toString()
                EventBus.getDefault().post(
                    LeftMoneyChangedEvent(left)
                )
                withContext(Dispatchers.Main) {
                    activity.getBinding().currentPointText.text =
                        (activity.getBinding().currentPointText.text.toString()
                            .toInt() - point).toString()
                }
            } else {
                activity.showToast(response.msg)
            }
        }.onFailure { e ->
            e.printStackTrace()
        }
    }
}
