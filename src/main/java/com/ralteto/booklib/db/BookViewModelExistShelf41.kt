/*
 * Suspend callback that sets the view model's existShelf to true when a shelf entry is given, and
 * to false for null.
 */
package com.ralteto.booklib.db

internal class BookViewModelExistShelf41(
    private val viewModel: BookViewModel
) : suspend (BookShelf?) -> Unit {
    override suspend fun invoke(shelf: BookShelf?) {
        viewModel.existShelf.value = shelf != null
    }
}
