/*
 * Buys the book open in the reader for a signed-in user. When UserSession has no user, one is
 * restored from the JSON in shared preferences. A null or empty token shows a toast and opens the
 * login-method screen instead. Otherwise buyBookCoroutine runs on the IO dispatcher with that
 * token.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.bean.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.novel.tasks.buyBookCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession
import toast.ToastUtils2

class ReadBookTokenLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        // Restore the cached user from preferences when it is not loaded yet
        if (UserSession.currentUser == null) {
            val response = activity.getSharedPreferences("user_info_bean_json", android.content.Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!response.isNullOrEmpty()) {
                UserSession.currentUser =
                    Gson().fromJson<UserBean>(
                        response,
                        object : TypeToken<UserBean>() {}.type
                    )
            }
        }
        // Without any stored user, a newly built UserBean is used, so its token decides which
        // branch runs.
        val requesterToken = (UserSession.currentUser ?: UserBean()).token
        if (requesterToken.isNullOrEmpty()) {
            ToastUtils2.show("请先登录")
            ChooseLoginMethodActivity.Navigator.start(
                activity,
                null,
                6
            )
        } else {
            activity.launch(Dispatchers.IO) { buyBookCoroutine(activity, requesterToken) }
        }
    }
}
