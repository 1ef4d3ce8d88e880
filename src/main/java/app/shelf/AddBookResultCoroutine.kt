/*
 * Turns the add-shelf response into UI work: code 200 calls addToBookShelf with the history, its
 * position and 0, and any other code toasts msg. AddBookCoroutine calls it inside
 * Dispatchers.Main.
 */
package app.shelf

import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.fragment.ReadHistoryFragment
import com.ralteto.booklib.db.BrowseHistory

class AddBookResultCoroutine(
    private val result: BaseResponse<Any>,
    private val fragment: ReadHistoryFragment,
    private val history: BrowseHistory,
    private val position: Int
) {

    suspend operator fun invoke() {
        when (result.code) {
            200 -> {
                fragment.addToBookShelf(
                    history,
                    position,
                    0
                )
            }

            else -> {
                fragment.showToast(result.msg)
            }
        }
    }
}
