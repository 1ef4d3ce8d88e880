/*
 * Clears search history by hiding the result container, emptying the in-memory list, overwriting
 * the persisted "word_search" MMKV entry, then refreshing the history adapter.
 */
package com.jallenia.novel.ui.activity

import android.view.View

class SearchClearHistoryAction(
    private val activity: SearchActivity
) : Function0<Unit> {
    override operator fun invoke() {
        val binding = activity.dataBinding
        binding.resultContainer.visibility = View.GONE
        activity.getSearchHistory().clear()
        activity.cacheManager.mmkv.encode("word_search", "")
        activity.historyAdapter.notifyDataSetChanged()
    }
}
