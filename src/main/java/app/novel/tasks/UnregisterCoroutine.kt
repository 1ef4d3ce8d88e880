/*
 * Sends an account-removal request using the current session token. When no user is in memory, it
 * first restores the saved user from shared preferences into UserSession. On a 200 response it
 * shows a toast, starts the session logout on the IO dispatcher, clears the view model's data and
 * closes the activity. Otherwise it shows the server's message or the error's message.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.LogoutActivity
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession

// 让 this 成为 CoroutineScope，以便后续使用
suspend fun CoroutineScope.unregisterCoroutine(activity: LogoutActivity) {
    val result = runCatching {
        val api = getApi()

        if (user.UserSession.currentUser == null) {
            val userJson = activity.getSharedPreferences("user_info_bean_json", android.content.Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "") ?: ""
            if (userJson.isNotEmpty()) {
                user.UserSession.currentUser = Gson().fromJson(userJson, user.UserSession.UserBeanType().type)
            }
        }

        // With no saved user, a fresh UserBean is used, so the request still goes out with that
        // bean's token.
        val userInfo = user.UserSession.currentUser ?: UserBean()

        val params = hashMapOf("token" to userInfo.token)
        api.unregister(params)
    }

    result.onSuccess { response ->
        if (response.code == 200) {
            activity.showToast("注销成功~")
            // launch uses the receiver scope, so logout is not awaited before the data is cleared
            // and finish() runs.
            launch(Dispatchers.IO) {
                UserSession.logout(activity, true, true)
            }
            activity.viewModel.logoutCleanAllData()
            activity.finish()
        } else {
            activity.showToast(response.msg)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // Cancellation is rethrown above, so only real errors reach this toast.
        activity.showToast(e.message ?: "注销失败~")
    }
}
