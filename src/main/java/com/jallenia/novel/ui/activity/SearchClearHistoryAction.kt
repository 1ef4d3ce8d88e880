package com.jallenia.novel.ui.activity

import android.view.View

class SearchClearHistoryAction(
    private val activity: SearchActivity
) : Function0<Unit> {
    override operator fun invoke() {
        val a = activity
        val binding = a.dataBinding
        binding.clearButton.visibility = View.GONE
        a.searchHistory.clear()
        // Clears the cached word_search entry as well as the in-memory list, then redraws the
        // history.
        a.cacheManager.value.cache.put("word_search", "")
        a.historyAdapter.value.notifyDataSetChanged()
    }
}
