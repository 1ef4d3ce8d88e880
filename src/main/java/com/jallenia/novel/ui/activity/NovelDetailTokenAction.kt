/*
 * Starts a book purchase only when a token is available. If no session user is held, one is
 * restored from the JSON saved in the user_info_bean_json preferences. With no token afterwards, a
 * log-in prompt shows and the login chooser opens; otherwise BuyBookCoroutine2 runs on the IO
 * dispatcher with that token.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import com.jallenia.novel.bean.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.novel.tasks.BuyBookCoroutine2
import toast.ToastUtils2
import user.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NovelDetailTokenAction(private val activity: NovelDetailActivity) : () -> Unit {

    override fun invoke() {
        if (UserSession.currentUser == null) {
            val userInfo = activity.getSharedPreferences(
                "user_info_bean_json",
                Context.MODE_PRIVATE
            ).getString("user_info_bean_json", "")
            if (!userInfo.isNullOrEmpty()) {
                UserSession.currentUser = Gson().fromJson(userInfo, object : TypeToken<UserBean>() {}.type)
            }
        }
        // Falling back to a new UserBean keeps this read from failing when no user could be
        // restored.
        val token = (UserSession.currentUser ?: UserBean()).token
        if (token.isNullOrEmpty()) {
            ToastUtils2.show("请先登录")
            ChooseLoginMethodActivity.Navigator.start(activity, null, 6)
        } else {
            activity.launch(Dispatchers.IO) { BuyBookCoroutine2(activity, token)() }
        }
    }
}
