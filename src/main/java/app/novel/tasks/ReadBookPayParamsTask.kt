/*
 * Builds the request for a gift reward's payment parameters, fetches them from the API and hands
 * the response to ReadBookPayResultTask on Dispatchers.Main. Before building, it restores the
 * cached user from SharedPreferences JSON into UserSession when memory holds none.
 */
package app.novel.tasks

import android.content.Context
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession
import app.ui2.SpUtils

class ReadBookPayParamsTask(private val activity: ReadBookActivity) {

    suspend fun run() {
        val result = runCatching {
            // 内存中没有用户信息时从本地读取
            if (UserSession.currentUser == null) {
                val sp = activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                val userJson = sp.getString("user_info_bean_json", "")
                if (!userJson.isNullOrEmpty()) {
                    val rewardUserBean = Gson().fromJson<UserBean>(userJson, (object : TypeToken<UserBean?>() {}).type)
                    UserSession.currentUser = rewardUserBean
                }
            }
            // Falls back to an empty UserBean when neither memory nor storage has a user, so the
            // request is still sent.
            val userBean: UserBean = UserSession.currentUser ?: UserBean()

            val map = HashMap<String, String>()
            map["id"] = activity.rewardEvent?.giftID.toString()
            map["num"] = activity.rewardEvent?.giftNum.toString()
            map["bookId"] = activity.bookIdValue.toString()
            map["token"] = userBean.token.toString()
            map["payType"] = "1"
            map["oaid"] = SpUtils.get("", "appOaid") as String
            getApi().getPayParams(map)
        }
        // A thrown exception yields null and nothing further runs; any returned response, whatever
        // its code, reaches the result task.
        result.getOrNull()?.let {
            withContext(Dispatchers.Main) { ReadBookPayResultTask(it, activity).run() }
        }
    }
}
