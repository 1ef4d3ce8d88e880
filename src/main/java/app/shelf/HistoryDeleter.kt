/*
 * Deletes the given shelf history entries on the server, then prunes the fragment's list on
 * success. The request carries the session token and the comma-joined ids. If no user is loaded,
 * the cached user is first restored from shared preferences. A thrown failure returns without
 * feedback, while both outcomes of a completed call are shown on the main dispatcher.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.HistoryEvents
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.bean.ShelfHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserSession

class HistoryDeleter(
    private val histories: List<ShelfHistory>, private val fragment: ShelfHistoryFragment
) {

    suspend fun delete() {
        val logIds = histories.map { it.id }.toMutableList()
        val response = runCatching {
            getApi().deleteShelfHistory(
                HashMap<String, String>().apply {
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
                    // With no stored user, a fresh UserBean() supplies the token, so the request
                    // is still sent.
                    val token: String = (UserSession.userBean ?: UserBean()).token
                    put("token", token)
                    // For example, ids 3 and 7 give "3,7", and an empty list gives an empty
                    // string.
                    put("logIds", logIds.joinToString(","))
                }
            )
        }.getOrElse { return }

        withContext(Dispatchers.Main) {
            if (response.code == 200) {
                fragment.showToast("删除成功")
                // Removal uses the adapter's current selection rather than the histories passed to
                // the constructor.
                val histories = fragment.adapter.selectedHistories.toMutableSet()
                fragment.adapter.histories.removeAll(histories)
                fragment.resetSelection(true)
                // The posted event tells listeners whether any history remains after removal.
                EventBus.getDefault().post(HistoryEvents(fragment.adapter.histories.isNotEmpty()))
            } else {
                fragment.showToast(response.msg)
            }
        }
    }
}
