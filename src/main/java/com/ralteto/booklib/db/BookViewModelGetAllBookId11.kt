/*
 * Suspend block that publishes the captured id list to bookIdLive; LiveData's setValue requires
 * the main thread.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.CoroutineScope

internal class BookViewModelGetAllBookId11(
    private val viewModel: BookViewModel,
    private val ids: List<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bookIdLive.value = ids
    }
}
