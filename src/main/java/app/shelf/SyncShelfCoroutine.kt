/*
 * Syncs shelf books and then shelf groups to the server, and after both calls return it reloads
 * the shelf. The map step ignores the book-sync result, so the group call is made only after the
 * book call completes. Both calls run on the IO dispatcher.
 */
package app.shelf

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.BookShelfFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 书架同步：syncShelfBook -> syncShelfGroup -> loadData
 */
class SyncShelfCoroutine(
    private val bookIds: String,
    private val user: UserBean,
    private val bookGroups: String,
    private val fragment: BookShelfFragment,
) {

    suspend fun run() {
        flow {
            val params = HashMap<String, String>()
            params["bookIds"] = bookIds
            params["token"] = user?.token ?: ""
            emit(getApi().syncShelfBook(params))
        }.map {
            val params = HashMap<String, String>()
            params["bookGroups"] = bookGroups
            params["token"] = user?.token ?: ""
            getApi().syncShelfGroup(params)
        }.flowOn(Dispatchers.IO)
            .catch { e->
                // 同步失败时忽略
            }.collect { result ->
                val token = user.token
                // The reload starts as a separate coroutine in the fragment's scope, so run
                // returns without waiting for it; the group-sync result is not used.
                fragment.launch(Dispatchers.IO) {
                    ShelfSyncLoader(token, fragment).load()
                }
            }

    }
}
