/*
 * Click handler for a category book item: it launches the novel detail screen from the adapter's
 * context, passing the book id as a string and false.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.bean.CategoryFilterBook
import com.jallenia.novel.ui.activity.NovelDetailActivity

class CategoryBookClick(
    private val adapter: CategoryBookAdapter,
    private val book: CategoryFilterBook
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NovelDetailActivity.NovelDetailLauncher.start(adapter.context, book.id.toString(), false)
    }
}
