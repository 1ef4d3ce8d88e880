/*
 * Forwards a tap on a recommended search keyword to the adapter's listener, if one is set.
 */
package com.jallenia.novel.ui.adapter

import android.view.View

class SearchRecommendClick(
    private val adapter: SearchRecommendAdapter,
    private val keyword: String
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.listener?.onRecommendClick(keyword)
    }
}
