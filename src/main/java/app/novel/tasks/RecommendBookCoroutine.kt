/*
 * Marks each book whose id is in shelfIds as already on the shelf. Then, on the main thread, it
 * appends all the books to the activity's list and refreshes the whole adapter.
 */
package app.novel.tasks

import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.ui.activity.RecommendedTodayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recommendBookCoroutine(
    books: List<BookInfo>,
    shelfIds: List<Int>,
    activity: RecommendedTodayActivity
) {
    books.forEach {
        if (shelfIds.contains(it.id)) {
            it.isInSelf = true
        }
    }
    withContext(Dispatchers.Main) {
        activity.bookList.addAll(books)
        activity.adapter.notifyDataSetChanged()
    }
}
