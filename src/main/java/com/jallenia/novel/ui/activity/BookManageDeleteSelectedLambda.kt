/*
 * Deletes the books selected in the manage adapter by collecting their ids, skipping entries that
 * are not LocalShelfBook. Without a token, the delete runs locally and this code resets the
 * screen; with a token, BookManageDeleteBook does the work on the IO dispatcher.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import com.jallenia.novel.databinding.ActivityBookManageBinding
import com.ralteto.booklib.bean.LocalShelfBook
import app.novel.tasks.BookManageDeleteBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookManageDeleteSelectedLambda(private val activity: BookManageActivity) : () -> Unit {
    override fun invoke() {
        val bookIds = ArrayList<Int>()
        val selected = activity.adapter.selectedShelves
        selected.forEach { item ->
            if (item is LocalShelfBook) {
                bookIds.add(item.bookID)
            }
        }
        val token = activity.userBean.token
        // Locally the bottom bar is reset by hand to the no-selection state: panel hidden, name
        // cleared, plain delete label, select-all off. The groups are then reloaded after the
        // delete request.
        if (token.isNullOrEmpty()) {
            (activity.dataBinding as ActivityBookManageBinding).a.visibility = View.GONE
            (activity.dataBinding as ActivityBookManageBinding).e.text = ""
            (activity.dataBinding as ActivityBookManageBinding).f.text = "删除"
            (activity.dataBinding as ActivityBookManageBinding).i.isSelected = false
            activity.adapter.clearSelection()
            activity.bookViewModel.deleteShelfBook(bookIds)
            activity.viewModelLazy.value.getBookGroup()
        } else {
            activity.launch(Dispatchers.IO) { BookManageDeleteBook(activity, bookIds).delete() }
        }
    }
}
