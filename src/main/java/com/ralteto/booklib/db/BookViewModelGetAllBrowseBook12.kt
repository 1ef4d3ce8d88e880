/*
 * Suspend block that publishes the captured Int-keyed map of browse history to shelfAllBook;
 * LiveData's setValue requires the main thread.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.CoroutineScope

internal class BookViewModelGetAllBrowseBook12(
    private val viewModel: BookViewModel,
    private val bookMap: HashMap<Int, BrowseHistory>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shelfAllBook.value = bookMap
    }
}
