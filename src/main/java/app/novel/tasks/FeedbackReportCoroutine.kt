/*
 * Sends the feedback text and contact to the API, then shows the server's message, or on code 200
 * a success toast followed by finishing the screen. The token comes from the in-memory session
 * user. If that is absent, the user is first restored from JSON cached in preferences; if there is
 * still none, a default UserBean supplies the token.
 */
package app.novel.tasks

import android.content.Context
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityFeedbackBinding
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.FeedBackActivity
import com.google.gson.Gson
import user.UserSession

suspend fun feedbackReportCoroutine(activity: FeedBackActivity,contact:String){

    // Any exception from parsing the cached JSON or from the request is printed, and the function
    // returns without showing a toast.
    val r = try {

        val fetchApi=getApi()
        var key = "user_info_bean_json"

        // load the cached user from preferences when it is not in memory yet
        if (UserSession.currentUser == null) {
            activity.getSharedPreferences(key, Context.MODE_PRIVATE)
                .getString(key, "")
                ?.takeIf {  it.isNotEmpty()   }
                ?.apply { UserSession.currentUser = Gson().fromJson(this, UserSession.UserBeanType().type) }
        }
            fetchApi.feedback(
                hashMapOf(
            "token" to (UserSession.currentUser?:UserBean()).token,
            "typeText" to activity.getBinding().contentInput.text.toString(),
            "contact" to contact
        )
    ) }catch (e: Throwable) { e.printStackTrace(); return }
    if (r.code == 200) {
        activity.showToast("反馈成功").also { activity.finish() }
    } else {
        activity.showToast(r.msg )
    }
}
