/*
 * Confirms a reading preference with a toast, waits two seconds, then refreshes the book tab.
 */
package app.shelf

import com.jallenia.novel.ui.fragment.BookTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ReadLikeTask(
    private val fragment: BookTabFragment,
) {
    suspend fun run() {
        fragment.showToast("设置成功")
        delay(2000)
        // The refresh changes the adapter, so it is moved onto the main thread.
        withContext(Dispatchers.Main) {
            ReadLikeRefreshTask(fragment).run()
        }
    }
}
