/*
 * Reports a reading-reward minute value to changePointReadRewardStatus together with the user's
 * token. If no user is loaded, it first restores one from preferences. onSuccess runs only when
 * the response code is 200; a thrown request or any other code is dropped silently.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.RewardFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import user.UserSession

class ChangeReadRewardStatusCoroutine(
    private val fragment: RewardFragment, private val minute: String, private val onSuccess: () -> Unit
) {

    suspend operator fun invoke() {
        val infoBeanResult = kotlin.runCatching {
            val api = getApi()
            val context = fragment.requireContext()
            // Restore the cached user from preferences when it is not loaded yet
            if (UserSession.userBean == null) {
                val json = context.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserSession.userBean =
                        Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            api.changePointReadRewardStatus(
                hashMapOf(
                    "token" to (UserSession.userBean ?: UserBean()).token,
                    "min" to minute
                )
            )
        }
        // getOrNull turns a thrown request into null, so infoBean?.code is null and onSuccess is
        // skipped. onSuccess runs on the caller's dispatcher, because no context switch happens
        // here.
        val infoBean = infoBeanResult.getOrNull()
        if (infoBean?.code == 200) {
            onSuccess.invoke()
        }
    }
}
