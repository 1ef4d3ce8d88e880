/*
 * Same behaviour as the book click: invoking it opens ReadBookActivity for the captured
 * BrowseHistory and ignores the View. requireContext throws if the fragment is detached.
 */
package com.jallenia.novel.ui.fragment

import android.view.View
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BrowseHistory

class BookStoreHistoryClick(val fragment: BookStoreFragment, val history: BrowseHistory) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        ReadBookActivity.start(fragment.requireContext(), history.bookId, history.bookName, history.coverImg, history.finish)
    }
}
