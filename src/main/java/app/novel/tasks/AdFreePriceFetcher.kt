/*
 * Requests a shelf book's ad-free price and, on the main thread, either opens the activity's
 * purchase dialog or shows a toast saying it is already bought. Only the UI step moves to Main.
 * The request runs on the caller's dispatcher.
 */
package app.novel.tasks

import toast.ToastUtils2
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BookManageActivity
import com.ralteto.booklib.bean.LocalShelfBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdFreePriceFetcher(
    private val book: LocalShelfBook,
    private val token: String?,
    private val activity: BookManageActivity,
) {
    suspend fun fetch() {
        // Any exception from building the request or from the call becomes null, so a failed
        // request shows nothing.
        runCatching {
            val map = HashMap<String, String>().apply {
                this["bookId"] = book.bookID.toString()
                // A null or empty token leaves the key out of the request.
                if (!token.isNullOrEmpty()) {
                    this["token"] = token
                }
            }
            getApi().getBookAdFreePrice(map)
        }.getOrNull()?.let { response ->
            withContext(Dispatchers.Main) {
                if (response.code == 200) {
                    // Status 0 opens the dialog and 1 shows the toast. Other statuses and non-200
                    // codes do nothing.
                    when (response.data.pay_status) {
                        0 -> {
                            activity.privacyDialog.showBook(
                                book.bookName,
                                book.coverImg,
                                response.data.price,
                                response.data.author,
                                response.data.brief
                            )
                        }
                        1 -> {
                            ToastUtils2.showToast("已经购买过了！")
                        }
                    }
                }
            }
        }
    }
}
