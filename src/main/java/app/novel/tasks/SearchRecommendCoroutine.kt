/*
 * Fetches recommended books with readingLike "0". On a 200 reply it appends them to the adapter's
 * list on the main thread and redraws it. Other codes and failures change nothing on screen.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRecommendCoroutine (private val activity: SearchActivity ){
    suspend operator fun invoke() {
        kotlin.runCatching {
            val map = HashMap<String, String>()
            map["readingLike"] = "0"
            getApi().getRecommendBook(map)
        }.onSuccess {
            if(it.code == 200){
                withContext(Dispatchers.Main) {
                    // Appends rather than replaces, so each call adds to the books already shown.
                    activity.recommendAdapter.bookList.addAll(
                        it.data
                    )
                    activity.recommendAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
