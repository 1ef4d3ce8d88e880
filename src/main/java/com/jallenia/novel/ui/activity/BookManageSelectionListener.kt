/*
 * Keeps the book manage screen's bottom bar in step with the adapter's selection and forwards the
 * add-book action. On each change it shows the single-book panel with that book's name only when
 * exactly one book is selected. It also writes the count into the delete label and sets the
 * select-all control.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import com.jallenia.novel.databinding.ActivityBookManageBinding
import com.jallenia.novel.event.AddBookEvent
import com.jallenia.novel.ui.adapter.BookManageAdapter
import com.ralteto.booklib.bean.LocalShelfBook

class BookManageSelectionListener(
    private val adapter: BookManageAdapter,
    private val activity: BookManageActivity
) : BookManageAdapter.SelectionListener {
    override fun onSelectionChanged() {
        val size = adapter.selectedShelves.size
        if (size == 1) {
            (activity.dataBinding as ActivityBookManageBinding).a.visibility = View.VISIBLE
            val binding = activity.dataBinding as ActivityBookManageBinding
            binding.e.text =
                (adapter.selectedShelves.get(0) as LocalShelfBook).bookName
        } else {
            (activity.dataBinding as ActivityBookManageBinding).a.visibility = View.GONE
            (activity.dataBinding as ActivityBookManageBinding).e.text =
                ""
        }
        // For example, three selected books give the label 删除(3), and none gives plain 删除.
        if (adapter.selectedShelves.isEmpty()) {
            (activity.dataBinding as ActivityBookManageBinding).f.text = "删除"
        } else {
            (activity.dataBinding as ActivityBookManageBinding).f.text =
                "删除(${adapter.selectedShelves.size})"
        }
        (activity.dataBinding as ActivityBookManageBinding).i.isSelected =
            adapter.selectedShelves.size == adapter.shelves.size - adapter.lastPosition
    }

    override fun onAddBookClick() {
        org.greenrobot.eventbus.EventBus.getDefault().post(AddBookEvent())
        activity.finish()
    }
}
