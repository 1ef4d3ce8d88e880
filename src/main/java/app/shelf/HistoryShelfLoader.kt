/*
 * Gathers book ids for the history view and hands them to ShelfHistoryFragment.loadHistory. On a
 * 200 shelf response these are the given ids plus every book id, both ungrouped and inside groups.
 * A non-200 code passes only the given ids, and a thrown failure skips loading.
 */
package app.shelf

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment

class HistoryShelfLoader(
    private val token: String, private val ids: List<Int>,
    private val fragment: ShelfHistoryFragment
) {

    suspend fun load() {
        val response = runCatching {
            getApi().loadShelf(
                HashMap<String, String?>().apply {
                    put("token", token)
                }
            )
        }.getOrElse { return }
        if (response.code == 200) {
            val arrayList = ArrayList<Int>()
            // Ids are appended in order and duplicates are kept.
            arrayList.addAll(ids)
            for (bean in response.data.userBooks) {
                arrayList.add(bean.bookId)
            }
            for (bean in response.data.userGroup) {
                for (userBook in bean.userBooks) {
                    arrayList.add(userBook.bookId)
                }
            }
            ShelfHistoryFragment.loadHistory(fragment, arrayList)
        } else {
            ShelfHistoryFragment.loadHistory(fragment, ids)
        }
    }
}
