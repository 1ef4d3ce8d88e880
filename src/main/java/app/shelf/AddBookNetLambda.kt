/*
 * Collects the book ids of selected history entries that are not yet on the shelf and sends them,
 * with the user token, to the add-to-shelf API. The fragment is updated on the main thread
 * afterwards. If nothing needs adding, no request is made.
 */
package app.shelf

import android.content.Context
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import com.ralteto.booklib.bean.ShelfHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession

/**
 * 加入书架网络请求Lambda
 */
class AddBookNetLambda(
    private val f: ShelfHistoryFragment,
    private val list: List<ShelfHistory>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(scope) {
        val ids = mutableListOf<Int>()
        val shelfHistoryList = mutableListOf<ShelfHistory>()
        // Only entries whose existShelf is 0 are sent; every other value counts as already
        // shelved.
        list.filter { it.existShelf == 0 }
            .map { shelfHistoryList.add(it) }
        shelfHistoryList.map { shelfHistory ->
            shelfHistory.run {
                ids.add(book_id)
            }
        }

        // Also taken when the input list is empty: the toast says the books are already on the
        // shelf and the selection is reset.
        if (ids.isEmpty()) {
            withContext(Dispatchers.Main) {
                f.showToast("已经在书架了")
                f.resetSelection(true)
            }
            return
        } else {
            // 开始网络请求加入书架
            kotlin.runCatching {
                val map = HashMap<String,String?>()
                val context: Context = f.requireContext()
                // Restores the session user from the JSON saved in shared preferences when none is
                // loaded yet; an empty or missing string leaves it null.
                if (UserSession.userBean == null) {
                    val string = context.getSharedPreferences("user_info_bean_json", 0)
                        .getString("user_info_bean_json", "")
                    if (!string.isNullOrEmpty()) {
                        UserSession.userBean = Gson().fromJson<UserBean>(string, UserSession.UserBeanType().type)
                    }
                }
                // Without a user, a default UserBean supplies the token.
                map["token"] = (UserSession.userBean ?: UserBean()).token
                // For example, ids [3, 7] are sent as "3,7".
                map["ids"] = ids.joinToString(",")
                return@runCatching getApi().addBookShelf(map)
            }.onSuccess {
                // onSuccess and onFailure are inline, which is why withContext can be called
                // inside them.
                withContext(Dispatchers.Main) {
                    if (it.code == 200) {
                        f.viewModel.addHistoryToShelf(list)
                    } else {
                        f.showToast(it.msg)
                    }
                }

            }.onFailure {
                withContext(Dispatchers.Main) {
                    f.showToast("加入书架失败")
                    f.resetSelection(true)
                }
            }

            return
        }
    }
}
