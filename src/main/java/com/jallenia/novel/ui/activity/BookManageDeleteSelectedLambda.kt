package com.jallenia.novel.ui.activity

import android.view.View
import com.jallenia.novel.databinding.ActivityBookManageBinding
import com.ralteto.booklib.bean.LocalShelfBook
import app.novel.tasks.BookManageDeleteBook

/**
 * Deletes the selected shelf books, locally without a token, otherwise through
 * BookManageDeleteBook.
 */
class BookManageDeleteSelectedLambda(private val activity: BookManageActivity) : () -> Unit {
    override fun invoke() {
        val bookIds = ArrayList<Int>()
        val selected = activity.adapter.selectedShelves
        // Items that are not LocalShelfBook are skipped, so bookIds can be shorter than the
        // selection.
        selected.forEach { item ->
            if (item is LocalShelfBook) {
                bookIds.add(item.bookID)
            }
        }
        val token = activity.userBean.token
        // The local path resets the selection bar and clears the selection first. bookIds was
        // already collected, so this doesn't change what gets deleted. Book groups are reloaded
        // last.
        if (token.isNullOrEmpty()) {
            (activity.dataBinding as ActivityBookManageBinding).selectedBookLayout.visibility = View.GONE
            (activity.dataBinding as ActivityBookManageBinding).selectedBookName.text = ""
            (activity.dataBinding as ActivityBookManageBinding).deleteButton.text = "删除"
            (activity.dataBinding as ActivityBookManageBinding).selectAllButton.isSelected = false
            activity.adapter.clearSelection()
            activity.bookViewModel.deleteShelfBook(bookIds)
            activity.groupViewModel.getBookGroup()
        } else {
            r5.f_2.d(
                activity,
                r5.p0_2.c,
                0,
                BookManageDeleteBook(activity, bookIds, null),
                2
            )
        }
    }
}
