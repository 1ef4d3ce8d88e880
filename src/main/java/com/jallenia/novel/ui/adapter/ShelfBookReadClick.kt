/*
 * Opens the reader for a clicked shelf entry, passing the book's id, name, cover and finish value
 * taken from that entry.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook

internal class ShelfBookReadClick(
    private val adapter: BookShelfAdapter,
    private val shelf: LocalShelf,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The entry must be a LocalShelfBook; any other LocalShelf makes this cast throw before
        // the activity starts.
        ReadBookActivity.start(adapter.context,(shelf as LocalShelfBook).bookID,shelf.bookName,shelf.coverImg,shelf.finish)
    }
}
