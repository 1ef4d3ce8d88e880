/*
 * Suspend callback that publishes each list of ungrouped shelf books to noGroupShelfBooks on the
 * main thread.
 */
package com.ralteto.booklib.db

internal class BookViewModelGetAllBookShelfNoGroup11(
    private val viewModel: BookViewModel
) : suspend (List<BookShelf>) -> Unit {
    override suspend fun invoke(list: List<BookShelf>) {
        viewModel.noGroupShelfBooks.value = list
    }
}
