package app.shelf

import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.fragment.ReadHistoryFragment
import com.ralteto.booklib.db.BrowseHistory

class AddBooksResultCoroutine(
    private val result: BaseResponse<Any>,
    private val fragment: ReadHistoryFragment,
    private val histories: List<BrowseHistory>,
) {
    suspend operator fun invoke() {
        when (result.code) {
            // On success, every passed history goes to addBrowseShelf, including those already
            // shelved.
            200 -> {
                fragment.bookViewModel.addBrowseShelf(histories)
            }

            else -> {
                // Any non-200 code shows the server's message.
                fragment.showToast(result.msg)
            }
        }
    }
}
