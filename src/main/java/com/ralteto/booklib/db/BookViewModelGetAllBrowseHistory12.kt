/*
 * Suspend callback that publishes each browse-history list to browseHistoryLive; LiveData's
 * setValue requires the main thread.
 */
package com.ralteto.booklib.db

internal class BookViewModelGetAllBrowseHistory12(
    private val viewModel: BookViewModel
) : suspend (List<BrowseHistory>) -> Unit {
    override suspend fun invoke(list: List<BrowseHistory>) {
        viewModel.browseHistoryLive.value = list
    }
}
