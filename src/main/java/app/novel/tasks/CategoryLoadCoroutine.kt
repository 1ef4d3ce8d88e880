package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.CategoryDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads all categories and, when the request succeeds with code 200, applies them on the main thread. */
class CategoryLoadCoroutine(private val activity: CategoryDetailActivity) {
    /**
     * Any thrown failure and any response code other than 200 are both dropped, so the category
     * list is never applied.
     */
    suspend fun load() {
        runCatching {
            getApi().getAllCategory(HashMap())
        }.getOrNull()?.takeIf { it.code == 200 }?.let { response ->
            withContext(Dispatchers.Main) { CategoryApplyCoroutine(response, activity).execute() }
        }
    }
}
