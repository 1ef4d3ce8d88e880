/*
 * Uploads book IDs to the shelf history with the user's token, then loads the history shelf for
 * the same IDs. The token comes from the cached user in UserSession, which is filled from the
 * saved JSON in shared preferences when it is still null. A failed request or a missing context
 * inside runCatching is caught, and nothing further happens.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession

class ShelfHistoryUploadTask(
    private val fragment: ShelfHistoryFragment,
    private val bookIds: List<Int>,
) {
    suspend fun run() {
        runCatching {
            val map = HashMap<String, String>()
            val context = fragment.requireContext()
            // Load the cached user from preferences on first use
            if (UserSession.userBean == null) {
                val json = context.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserSession.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            // With no cached or saved user, the token of a newly constructed UserBean is sent.
            val token = (UserSession.userBean ?: UserBean()).token
            map["token"] = token
            // For example, IDs [3, 7, 9] are sent as "3,7,9", and an empty list is sent as "".
            map["bookIds"] = bookIds.joinToString(",")
            getApi().addShelfHistory(map)
        }.onSuccess {
            // Runs after any response that did not throw; its content is not checked. This
            // requireContext is outside runCatching, so a detached fragment throws here.
            val context = fragment.requireContext()
            if (UserSession.userBean == null) {
                val json = context.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserSession.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            val token = (UserSession.userBean ?: UserBean()).token
            // The load runs on the IO dispatcher in the fragment's own coroutine scope.
            fragment.launch(Dispatchers.IO) {
                HistoryShelfLoader(token, bookIds, fragment).load()
            }
        }
    }
}
