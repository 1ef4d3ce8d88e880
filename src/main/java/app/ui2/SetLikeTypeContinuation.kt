/*
 * Sends the chosen like type to the server, first filling in the session user if needed, and
 * dismisses the dialog however the call ends.
 */
package app.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.google.gson.Gson
import toast.ToastUtils2
import user.UserSession

/**
 * 调用Api 设置喜欢类型
 */
suspend fun setLikeTypeContinuation(
    activity: Activity,
    likeType: Int,
    dialog: Dialog
) {
    runCatching {
        val api = getApi()
        // With no user in memory, the session is restored from the JSON in shared preferences. An
        // empty or missing entry leaves it null.
        if (UserSession.currentUser == null) {
            val json =
                activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                    .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserSession.currentUser =
                    Gson().fromJson(json, UserSession.UserBeanType().type)
            }
        }
        // If there is still no user, the token comes from a new UserBean.
        val map = hashMapOf(
            "token" to (UserSession.currentUser ?: UserBean()).token,
            "like" to likeType.toString()
        )
        val data = api.setLikeType(map)
        data
    }.onSuccess {
        // Only a 200 code saves like_type; a likeType of 0 is saved without a toast.
        if (it.code == 200) {
            SpUtils.put(likeType, "like_type")
            if (likeType != 0)
                ToastUtils2.show("设置成功")
        }
        dialog.dismiss()
    }.onFailure {
        // Exceptions thrown in the block, including a JSON parse failure, end up here, so the
        // dialog is still closed.
        dialog.dismiss()
    }
}
