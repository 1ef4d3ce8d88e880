package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addBookNetCoroutine(token: String, bookId: Int, activity: ReadBookActivity) {
    val result = runCatching {
        val bookInfoParam = HashMap<String, String?>()
        bookInfoParam["token"] = token
        bookInfoParam["ids"] = bookId.toString()
        getApi().addBookShelf(bookInfoParam)
    }
    // Any exception from the call only shows a failure toast, so the shelf is updated only after
    // a successful request.
    result.onSuccess {
        // addToShelf touches the UI, so it must run on Main.
        withContext(Dispatchers.Main) {
            activity.addToShelf(0)
        }
    }.onFailure {
        withContext(Dispatchers.Main) { activity.showToast("加入书架失败") }
    }
}
