/*
 * Reports the chapter the user reached to the server for the activity's book, discarding both the
 * response and any failure.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity

internal suspend fun syncReadChapter(
    activity: ReadBookActivity,
    token: String?,
    chapter: Int,
    chapterName: String,
) {
    runCatching {
        val map = HashMap<String, String>()
        map["bookId"] = activity.bookIdValue.toString()
        // A null token throws here, and runCatching swallows it, so no request is sent.
        map["token"] = token!!
        map["chapter"] = chapter.toString()
        map["chapterName"] = chapterName
        getApi().syncBookReadChapter(map)
    }
}
