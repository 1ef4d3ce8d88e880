/*
 * Sends a server delete for the reading activity's current book. The response is dropped and
 * runCatching swallows errors, so callers learn nothing of the outcome.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity

class ReadBookDeleteTask(
    private val activity: ReadBookActivity,
    private val token: String,
) {
    suspend fun delete() {
        runCatching {
            val map = HashMap<String, String>().apply {
                this["token"] = token
                this["bookIds"] = activity.bookIdValue.toString()
            }
            getApi().deleteBook(map)
        }
    }
}
