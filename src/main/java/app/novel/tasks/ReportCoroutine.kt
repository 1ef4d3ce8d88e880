/*
 * Submits a report made from the report screen's reason text and chosen title, authenticated with
 * the cached user's token. Building the request, including reading the views, happens inside
 * runCatching, so any error is printed and the call ends without telling the user. Code 200 shows
 * a success toast and closes the activity, and other codes show the server message as a toast.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityReportBinding
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReportActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import user.UserSession

class ReportCoroutine(private val activity: ReportActivity) {

    suspend fun invoke() {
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
                "token" to (UserSession.currentUser ?: UserBean()).token,
                "reason" to activity.getBinding().etContent.text.toString(),
                "typeText" to activity.titleView!!.text.toString()
            )
            api.accusation(param)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
        response?.run {
            if (code == 200) {
                activity.showToast("举报成功~")
                activity.finish()
            } else {
                activity.showToast(msg)
            }
        }
    }

}
