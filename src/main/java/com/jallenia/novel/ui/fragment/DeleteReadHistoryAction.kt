/*
 * Hands the read-history adapter's current selection to the view model for deletion.
 */
package com.jallenia.novel.ui.fragment

class DeleteReadHistoryAction(val fragment: ReadHistoryFragment) : () -> Unit {
    override fun invoke() {
            fragment.bookViewModel.deleteBrowseHistory(fragment.adapter.selectedHistories)
    }

}
