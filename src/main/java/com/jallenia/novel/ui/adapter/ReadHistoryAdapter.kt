/*
 * Shows browse-history entries as rows with a cover, name, chapter and last read time, plus a
 * button whose color and label depend on whether the book is on the shelf. A select mode swaps
 * that button for a check mark. In that mode a click toggles the entry in selectedList instead of
 * reporting an item click to the listener. isSelectMode is read only while binding, so rows must
 * be rebound after it changes for the swap to show. selectedHistories returns the adapter's own
 * list, so changes to it alter which rows bind as checked.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemReadHisitoryBinding
import com.ralteto.booklib.db.BrowseHistory
import app.image.ImageUtils
import util.DateUtils

class ReadHistoryAdapter(
    val context: Context,
    val histories: ArrayList<BrowseHistory>
) : RecyclerView.Adapter<ReadHistoryAdapter.ReadHistoryHolder>() {
    var isSelectMode = false
    var listener: ReadHistoryActionListener? = null
    /**
     * Both colors are resolved once, on first use, from the context passed in.
     */
    val openColor by lazy { ContextCompat.getColor(context, R.color.white) }
    val addShelfColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.yellow_text_color_2
        )
    }
    val selectedList by lazy { arrayListOf<BrowseHistory>() }
    val selectedHistories: ArrayList<BrowseHistory> get() {
        return selectedList
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadHistoryHolder {
        val binding = DataBindingUtil.inflate<ItemReadHisitoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_read_hisitory,
            parent,
            false
        )
        return ReadHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: ReadHistoryHolder, position: Int) {
        val book = histories[position]
        holder.binding.apply {
            ImageUtils.loadImagePlaceholder(
                roundedImageView,
                book.coverImg,
                R.drawable.ic_empty,
                12
            )

            textViewFirst.text = book.bookName
            textViewThird.text = book.chapterName
            val lastReadTime = book.lastReadTime
            // The label reads "browse time:" followed by the formatted lastReadTime.
            val accessTimeDes = "浏览时间:${DateUtils.format(lastReadTime)}"
            textViewSecond.text = accessTimeDes
            val existShelf = book.existShelf
            shapeTextView.apply {
                // An existShelf of 0 shows the yellow "add to shelf" button; any other value shows
                // the white "open" button.
                if (existShelf == 0) {
                    shapeBuilder?.setShapeSolidColor(addShelfColor)?.into(this)
                    text = "加入书架"
                } else {
                    shapeBuilder?.setShapeSolidColor(openColor)?.into(this)
                    text = "打开"
                }
            }

            // In select mode the check mark takes the place of the add/open button
            imageView.apply {
                when (isSelectMode) {
                    true -> {
                        shapeTextView.visibility = View.INVISIBLE
                        visibility = View.VISIBLE
                    }

                    else -> {
                        shapeTextView.visibility = View.VISIBLE
                        visibility = View.INVISIBLE
                    }
                }
                // Membership uses the list's contains, so it follows BrowseHistory's equality.
                // This restores the check state when a row is recycled.
                isSelected = selectedList.contains(book)
            }
            // The lambda captures the position from this bind, so the listener gets that value
            // even if rows later shift without a rebind.
            ClickHelper.debounceClick(500L, root) {
                when (isSelectMode) {
                    false -> {
                        listener?.onItemClick(book, position)
                    }

                    else -> {
                        if (book in selectedList) {
                            selectedList.remove(book)
                            // The check mark is updated in place rather than through a notify
                            // call, so only this row changes.
                            imageView.isSelected = false
                        } else {
                            selectedList.add(book)
                            imageView.isSelected = true
                        }
                        listener?.onSelectionChanged()
                    }
                }
            }
            // The shelf button's handler gets the position, this adapter and the entry.
            ClickHelper.debounceClick(2000L, shapeTextView, ReadHistoryOpenClick(position, this@ReadHistoryAdapter, book))
        }

    }

    inner class ReadHistoryHolder(val binding: ItemReadHisitoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ReadHistoryActionListener {
        fun onItemClick(book: BrowseHistory, position: Int)
        fun onSelectionChanged()
        fun onAddToShelf(book: BrowseHistory)
    }
}
