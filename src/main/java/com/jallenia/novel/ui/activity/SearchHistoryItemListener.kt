/*
 * When a history keyword is tapped, it is put into the search box, searched, and then recorded
 * again through recordSearchWord, in that order.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.SearchHistoryAdapter

class SearchHistoryItemListener(
    private val activity: SearchActivity
) : SearchHistoryAdapter.SearchHistoryActionListener {
    override fun onKeywordClick(keyword: String) {
        val binding = activity.dataBinding
        binding.searchInput.setText(keyword)
        activity.searchBook(keyword)
        activity.recordSearchWord(keyword)
    }
}
