/*
 * Opens the novel detail screen for the book being read, passing its id as a string along with
 * true.
 */
package com.jallenia.novel.ui.activity

import android.view.View

class ReadBookOpenNovelDetailLambda(private val activity: ReadBookActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        NovelDetailActivity.Navigator.start(
            activity,
            activity.bookIdValue.toString(),
            true
        )
    }
}
