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
        // Collects the book ids of all checked items; the list is empty when nothing is checked.
        val idList = ArrayList<Int>()
        val a = activity
        for (item in a.adapter.selectedBooks) {
            idList.add(item.bookId)
        }
        val userInfo = a.userInfo
        // Without a token, the selection UI is reset here and the books are deleted locally.
        // Otherwise DeleteBookTask runs on IO.
        if (userInfo.token.isNullOrEmpty()) {
            val binding = a.dataBinding
            binding.bottomBar.visibility = View.GONE
            binding.tvDelete.text = "删除"
            binding.tvSelectAll.isSelected = false
            a.adapter.clearSelection()
            a.viewModel.deleteShelfBook(idList)
        } else {
            a.launch(Dispatchers.IO) { DeleteBookTask(a, idList).deleteBook() }
        }
    }
}
