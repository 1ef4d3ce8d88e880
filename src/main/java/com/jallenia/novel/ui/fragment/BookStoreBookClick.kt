/*
 * Opens ReadBookActivity with the captured BrowseHistory's id, name, cover and finish flag when
 * invoked; the clicked View is ignored.
 */
package com.jallenia.novel.ui.fragment

import android.view.View
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BrowseHistory

class BookStoreBookClick(val fragment: BookStoreFragment, val history: BrowseHistory) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        ReadBookActivity.start(fragment.requireContext(), history.bookId, history.bookName, history.coverImg, history.finish)
    }
}
