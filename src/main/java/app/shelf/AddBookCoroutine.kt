/*
 * Adds one browsed book to the remote shelf. If no user is loaded, it first restores the session
 * user from the "user_info_bean_json" preferences. It then sends the token and the book id to
 * addBookShelf and hands the response to AddBookResultCoroutine. The request runs on whatever
 * dispatcher the caller uses; only the result or failure handling switches to Dispatchers.Main.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ReadHistoryFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.db.BrowseHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession

class AddBookCoroutine(
    private val fragment: ReadHistoryFragment,
    private val history: BrowseHistory,
    private val position: Int
) {
    suspend operator fun invoke() {
        // Any exception, including a detached fragment in requireContext or a failed request, only
        // shows a failure toast.
        val bookShelfModelResult = runCatching {
            val params = HashMap<String, String?>()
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
            params.apply {
                set(
                    "token",
                    (UserSession.userBean ?: UserBean()).token
                )
                set("ids", history.bookId.toString())
            }
            getApi().addBookShelf(
                params
            )
        }
        bookShelfModelResult.onSuccess { result ->
            withContext(Dispatchers.Main) {
                AddBookResultCoroutine(result, fragment, history, position).invoke()
            }
        }.onFailure {
            withContext(Dispatchers.Main) { fragment.showToast("加入书架失败") }
        }
    }
}
