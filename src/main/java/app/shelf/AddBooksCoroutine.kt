/*
 * Batch form of the add-shelf flow. It keeps the histories whose existShelf is 0 and sends their
 * ids in one addBookShelf request. The outcome goes to AddBooksResultCoroutine, or to a failure
 * toast plus resetEditState. When nothing is left to add, it runs ShelfAlreadyAddedCoroutine
 * instead and sends no request.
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

class AddBooksCoroutine(
    private val histories: List<BrowseHistory>, private val fragment: ReadHistoryFragment
) {
    suspend operator fun invoke() {
        val idsList = ArrayList<Int>()
        // Only existShelf == 0 counts as not yet shelved; any other value, such as 1, is skipped.
        // The unfiltered list is still passed to the result handler below.
        val needAddHistories =
            histories.filter { it.existShelf == 0 }
        needAddHistories.forEach { history ->
            idsList.add(history.bookId)
        }
        // Example: three selected histories that all have existShelf 1 give an empty list, so the
        // fixed toast shows and resetEditState(true) runs without any network call.
        if (idsList.isEmpty()) {
            withContext(Dispatchers.Main) {
                ShelfAlreadyAddedCoroutine(fragment).invoke()
            }
            return
        }
        // A failure shows a toast and resets the selection.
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
                set("token", (UserSession.userBean ?: UserBean()).token)
                set("ids", idsList.joinToString(","))
            }
            getApi().addBookShelf(
                params
            )
        }
        bookShelfModelResult.onSuccess { result ->
            withContext(Dispatchers.Main) {
                AddBooksResultCoroutine(
                    result,
                    fragment,
                    histories,
                ).invoke()
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                fragment.showToast("加入书架失败")
                fragment.resetEditState(true)
            }
        }
    }
}
