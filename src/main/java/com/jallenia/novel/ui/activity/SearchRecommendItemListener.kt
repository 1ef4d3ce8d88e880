/*
 * When a recommended keyword is tapped, it is put into the search box, searched, and then recorded
 * through recordSearchWord, just as a history tap is.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.ui.adapter.SearchRecommendAdapter

class SearchRecommendItemListener(
    private val activity: SearchActivity
) : SearchRecommendAdapter.OnRecommendClickListener {
    override fun onRecommendClick(keyword: String) {
        val binding = activity.dataBinding
        binding.searchInput.setText(keyword)
        activity.searchBook(keyword)
        activity.recordSearchWord(keyword)
    }
}
