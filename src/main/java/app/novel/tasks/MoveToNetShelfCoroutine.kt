/*
 * Asks the server to move the given books to the shelf. Then, on the main thread, it either moves
 * the books in the activity on a 200 code or shows the server message. Exceptions end the call
 * silently.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun moveToNetShelf(activity: GroupManagerActivity, bookIds: String) {
    val response = runCatching {
        val map = HashMap<String, String>()
        map["token"] = activity.userInfo.token
        map["bookIds"] = bookIds
        getApi().moveToShelf(map)
    }.getOrNull() ?: return

    withContext(Dispatchers.Main) {
        if (response.code == 200) {
            activity.moveBooksToShelf()
        } else {
            activity.showToast(response.msg)
        }
    }
}
