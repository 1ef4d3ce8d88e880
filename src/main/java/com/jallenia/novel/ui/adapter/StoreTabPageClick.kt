/*
 * Click handler for a book-store item that opens the novel detail screen for its id, passed as a
 * string together with false.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.bean.BookStoreData
import com.jallenia.novel.ui.activity.NovelDetailActivity

class StoreTabPageClick (
    private val adapter: StoreTabPageAdapter,
    private val data: BookStoreData
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NovelDetailActivity.NovelDetailLauncher.start(adapter.context, data.id.toString(), false)
    }
}
