package app.novel.tasks

import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.RecommendedTodayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddBookNetTask(
    private val token: String,
    private val bookInfo: BookInfo,
    private val activity: RecommendedTodayActivity,
) {
    /**
     * Failures thrown by the request show a failure toast. Any returned response, whatever its code, adds
     * the book locally on the main thread.
     */
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val paramsMap = HashMap<String, String?>().apply {
                put("token", token)
                put("ids", bookInfo.id.toString())
            }
            getApi().addBookShelf(paramsMap)
        }.onSuccess {
            withContext(Dispatchers.Main) {
                activity.addToBookShelf(bookInfo, 0)
            }
        }.onFailure {
            withContext(Dispatchers.Main) { activity.showToast("加入书架失败") }
        }
    }
}
