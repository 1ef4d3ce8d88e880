/*
 * Suspend callback that publishes each grouped bookmark list to bookMarkLive; LiveData's setValue
 * requires the main thread.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.GroupEntity

internal class BookViewModelGetAllBookMark12(
    private val viewModel: BookViewModel
) : suspend (ArrayList<GroupEntity>) -> Unit {
    override suspend fun invoke(list: ArrayList<GroupEntity>) {
        viewModel.bookMarkLive.value = list
    }
}
