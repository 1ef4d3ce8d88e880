/*
 * Handles the batch add-shelf response: code 200 updates the local shelf through the fragment's
 * bookViewModel, and any other code toasts msg. AddBooksCoroutine calls it on the main thread, so
 * the database work is moved to Dispatchers.IO.
 */
package app.shelf

import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.fragment.ReadHistoryFragment
import com.ralteto.booklib.db.BrowseHistory
import com.ralteto.booklib.db.addBrowseShelf as addBrowseHistoryToShelf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddBooksResultCoroutine(
    private val result: BaseResponse<Any>,
    private val fragment: ReadHistoryFragment,
    private val histories: List<BrowseHistory>,
) {
    suspend operator fun invoke() {
        when (result.code) {
            // On success, every passed history goes to addBrowseShelf, which adds those not yet shelved.
            200 -> {
                withContext(Dispatchers.IO) { fragment.bookViewModel.addBrowseHistoryToShelf(histories) }
            }

            else -> {
                // msg is shown exactly as the server returned it.
                fragment.showToast(result.msg)
            }
        }
    }
}
