/*
 * Submits the mobile-binding request and applies its result to the bound activity. bind reads the
 * number from the second edit text and the code from the first. When no user is in the session, it
 * first loads one from the saved JSON preference. Any exception while building or sending the
 * request goes to onFailure, which only prints the stack trace, so the user sees no message then.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.BindMobileSuccessEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.google.gson.Gson
import user.UserSession

/**
 * Binds the entered mobile number with its verification code. On success the
 * saved UserBean gets the new number, a BindMobileSuccessEvent is posted and
 * the activity finishes.
 */
class BindMobileSubmitTask(
    private val activity: BindMobilePhoneActivity
) {
    suspend fun bind() {
        runCatching {
            if (UserSession.currentUser == null) {
                val jsonInfo = activity.getSharedPreferences("user_info_bean_json", android.content.Context.MODE_PRIVATE)
                    .getString("user_info_bean_json", "")
                if (!jsonInfo.isNullOrEmpty()) {
                    UserSession.currentUser = Gson().fromJson(jsonInfo, UserSession.UserBeanType().type)
                }
            }
            // With no session user and no saved JSON, a fresh UserBean supplies the token, so the
            // request is still sent.
            val token = (UserSession.currentUser ?: UserBean()).token
            val map = hashMapOf(
                "token" to token,
                "mobile" to activity.dataBinding.secondEditText.text.toString(),
                "verifyCode" to activity.dataBinding.firstEditText.text.toString()
            )
            getApi().bindingMobile(map)
        }.onSuccess { response ->
            if (response.code == 200) {
                activity.showToast("绑定成功~")
                // The onSuccess block runs outside runCatching, so an exception thrown while
                // saving or posting here reaches the caller of bind.
                val userInfo: com.jallenia.novel.bean.UserBean = UserSession.getCurrentUser(activity)
                userInfo.mobile = activity.dataBinding.secondEditText.text.toString()
                UserSession.saveUser(activity, userInfo)
                org.greenrobot.eventbus.EventBus.getDefault()
                    .post(BindMobileSuccessEvent(activity.dataBinding.secondEditText.text.toString()))
                activity.finish()
            } else {
                activity.showToast(response.msg)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
