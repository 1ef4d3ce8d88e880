/*
 * Deletes the bookmark with the given id through the reading activity's book view model.
 */
package com.jallenia.novel.ui.activity

class ReadBookDeleteBookmarkLambda(private val activity: ReadBookActivity) : (Long) -> Unit {
    override fun invoke(id: Long) {
        activity.bookViewModel.deleteBookMark(id)
    }
}
