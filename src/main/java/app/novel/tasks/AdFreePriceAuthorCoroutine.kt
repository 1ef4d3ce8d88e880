/*
 * Sets the reading screen's author label from the activity's author field; it touches a view, so
 * it is called on the main thread.
 */
package app.novel.tasks

import com.jallenia.novel.ui.activity.ReadBookActivity

class AdFreePriceAuthorCoroutine(private val activity: ReadBookActivity) {

    suspend operator fun invoke() {
        ReadBookActivity.bindingOf(activity).tvAuthor.text = "作者: ${activity.author}"
    }

}
