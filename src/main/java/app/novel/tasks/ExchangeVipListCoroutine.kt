/*
 * Loads the exchangeable VIP combo list for the current user and passes it to the gold activity.
 * Errors are printed and become null, which ends the call silently. On code 200 the data is
 * appended to the activity's vipComboList, and ExchangeVipListUpdateCoroutine then hands the same
 * list to the adapter on the main thread. Other codes show the server message as a toast.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession

class ExchangeVipListCoroutine(private val activity: MineGoldActivity) {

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
            val param = hashMapOf(
                "token" to (UserSession.currentUser ?: UserBean()).token
            )
            api.exchangeVipList(param)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
        response?.run {
            if (code == 200) {
                // addAll appends instead of replacing, so repeated calls make entries pile up in
                // vipComboList.
                activity.vipComboList.addAll(data)

                withContext(Dispatchers.Main) {
                    ExchangeVipListUpdateCoroutine(activity, response).invoke()
                }
            } else {
                activity.showToast(msg)
            }
        }
    }


}
