/*
 * Adds a history entry's book to the user's shelf on the server and, on success, updates the
 * fragment's local shelf and list. run builds the request from the session token and book id, and
 * restores the session user from shared preferences when none is loaded. It then hands the
 * response to invoke on the main dispatcher. invoke saves a BookShelf record through the
 * fragment's view model, marks the row at position as shelved and shows a toast.
 */
package app.shelf

import android.content.Context.MODE_PRIVATE
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.bean.ShelfHistory
import com.ralteto.booklib.db.BookShelf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserSession
import java.util.HashMap

class AddBookCoroutine2(
    private val fragment: ShelfHistoryFragment,
    private val history: ShelfHistory,
    private val position: Int
) {

    suspend fun run() {
        // Any failure in building the request or in the call itself shows a failure toast; only
        // a received response reaches invoke.
        runCatching {
            val addParams = HashMap<String, String?>().apply {
                val context = fragment.requireContext()
                // The saved JSON is read only when no user is in session; a missing or empty entry
                // leaves the user null.
                if (UserSession.currentUser == null) {
                    val jsonText = context
                        .getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    if (!jsonText.isNullOrEmpty()) {
                        UserSession.currentUser = Gson().fromJson(
                            jsonText,
                            (object : TypeToken<UserBean?>() {}).type
                        )
                    }
                }
                // If there is still no user after restoring, the token comes from a new UserBean.
                put("token", (UserSession.currentUser ?: UserBean()).token)
                put("ids", history.book_id.toString())
            }
            getApi().addBookShelf(addParams)
        }.onSuccess { response ->
            withContext(Dispatchers.Main) {
                invoke(response)
            }
        }.onFailure {
            withContext(Dispatchers.Main) { fragment.showToast("加入书架失败") }
        }
    }

    suspend operator fun invoke(response: BaseResponse<Any>) {
        // Only code 200 changes local state; any other code shows the server's msg.
        if (response.code == 200) {
            fragment.viewModel.addBookShelf(BookShelf().let {
                it.bookId = history.book_id
                it.bookName = history.book_name
                it.coverImg = history.image
                it.createTime = System.currentTimeMillis()
                it
            }, true)
            val adapter = fragment.adapter
            // position must still be a valid index into histories when the response arrives, or
            // this line throws.
            adapter.histories[position].existShelf = 1
            adapter.notifyItemChanged(position)
            fragment.showToast("添加成功")
        } else {
            fragment.showToast(response.msg)
        }
    }
}
