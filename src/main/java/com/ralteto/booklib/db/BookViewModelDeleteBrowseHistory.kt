/*
 * Suspend block that deletes the browse-history rows for the captured entries through the view
 * model's DAO, matching them by book id.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.CoroutineScope

internal class BookViewModelDeleteBrowseHistory(
    private val browse: List<BrowseHistory>,
    private val viewModel: BookViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookIds = browse.map { value -> value.bookId }
        viewModel.browseHistoryDao.deleteBrowseByIds(bookIds)
    }
}
