/*
 * Deletes the books selected in GroupManagerActivity's adapter, using their bookIds. Without a
 * token, the bottom bar is hidden, the delete label and select-all toggle are reset, the selection
 * is cleared and the view model deletes the books. With a token, DeleteBookTask runs on the IO
 * dispatcher in the activity's scope.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.novel.tasks.DeleteBookTask
import java.util.ArrayList

class DeleteSelectedShelfBooksAction(
    private val activity: GroupManagerActivity
) : Function0<Unit> {
    override operator fun invoke() {
        // Ids are collected before the local branch calls clearSelection(), so the list passed on
        // does not depend on the selection state afterwards.
        val idList = ArrayList<Int>()
        for (item in activity.adapter.selectedBooks) {
            idList.add(item.bookId)
        }
        val userInfo = activity.userInfo
        if (userInfo.token.isNullOrEmpty()) {
            val binding = activity.dataBinding
            binding.bottomBar.visibility = View.GONE
            binding.tvDelete.text = "删除"
            binding.tvSelectAll.isSelected = false
            activity.adapter.clearSelection()
            activity.viewModel.deleteShelfBook(idList)
        } else {
            // This branch leaves the bottom bar, label and selection as they are.
            activity.launch(Dispatchers.IO) { DeleteBookTask(activity, idList).deleteBook() }
        }
    }
}
