/*
 * Sends one book id with the user's token to the shelf API, then on Dispatchers.Main either runs
 * AddBookShelfDoneTask or shows a failure toast.
 */
package app.novel.tasks

import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.NovelDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddBookShelfTask(private val activity: NovelDetailActivity, private val bookId: Int) {

    suspend fun run() {
        // Any thrown exception, including a failed UserBean cast of userInfo, selects the failure
        // branch.
        val result = runCatching {
            val map = HashMap<String, String?>()
            val token = (activity.userInfo as UserBean).token
            map["token"] = token
            map["ids"] = bookId.toString()
            getApi().addBookShelf(map)
        }
        if (result.isSuccess) {
            withContext(Dispatchers.Main) { AddBookShelfDoneTask(activity).run() }
        } else {
            withContext(Dispatchers.Main) { activity.showToast("加入书架失败") }
        }
    }
}
