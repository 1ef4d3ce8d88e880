/*
 * Click handler for a search result that opens the novel detail screen for the book id, passed as
 * a string together with false.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.ui.activity.NovelDetailActivity

class SearchResultClick(
    private val adapter: SearchResultAdapter,
    private val info: BookInfo
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NovelDetailActivity.NovelDetailLauncher.start(adapter.context, info.id.toString(), false)
    }
}
