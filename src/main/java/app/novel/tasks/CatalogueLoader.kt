/*
 * Fetches a book's chapter list by bookId; on code 200 a non-empty list is stored in the view
 * model, and other codes show msg.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.NovelDetailActivity

/** 小说目录加载器 */
object CatalogueLoader {
    suspend fun load(novelActivity: NovelDetailActivity) {
        // Any exception makes getOrNull return null, so nothing happens and no message appears.
        runCatching {
            val map = HashMap<String, String?>()
            map["id"] = novelActivity.bookId
            getApi().loadBookCatalogue(map)
        }.getOrNull()?.let { apiResponse ->
            if (apiResponse.code == 200) {
                val data = apiResponse.data
                if (data.list.isNotEmpty()) {
                    novelActivity.bookViewModel.addCatalogue(novelActivity.bookId.toInt(), data.list)
                }
            } else {
                novelActivity.showToast(apiResponse.msg)
            }
        }
    }
}
