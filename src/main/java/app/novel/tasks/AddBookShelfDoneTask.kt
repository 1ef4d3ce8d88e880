/*
 * Forwards a completed shelf add to the detail activity's addToShelf(0).
 */
package app.novel.tasks

import com.jallenia.novel.ui.activity.NovelDetailActivity

class AddBookShelfDoneTask(private val activity: NovelDetailActivity) {

    fun run() {
        activity.addToShelf(0)
    }
}
