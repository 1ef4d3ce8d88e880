package com.jallenia.novel.ui.activity

import android.view.View

class SearchClearHistoryAction(
    private val activity: SearchActivity
) : Function0<Unit> {
    override operator fun invoke() {
        val a = activity
        val binding = a.dataBinding
        binding.resultContainer.visibility = View.GONE
        a.getSearchHistory().clear()
        // Clears the cached word_search entry as well as the in-memory list, then redraws the
        // history.
        a.cacheManager.mmkv.encode("word_search", "")
        a.historyAdapter.notifyDataSetChanged()
    }
}
