/*
 * Feeds a RecyclerView owned by a BookManageActivity with one row per entry in shelves, plus a
 * trailing add-book tile, shown in either a linear or a grid layout. Entries are either
 * LocalShelfBook items, which can be ticked for selection, or LocalShelfGroup items, which show a
 * name, a book count and up to four covers. Ticked books collect in selectedShelves; the screen is
 * told through SelectionListener and empties the list with clearSelection. onCreateViewHolder
 * picks the holder class from viewType, and onBindViewHolder branches on that holder class, then
 * on whether the position is the add tile, then on the entry type.
 */
package com.jallenia.novel.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemBookManageGridBinding
import com.jallenia.novel.databinding.ItemBookManageLinearBinding
import com.jallenia.novel.ui.activity.BookManageActivity
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import app.image.ImageUtils
import app.ui2.throttleClick

/**
 * shelves is the caller's list held by reference, so any change made to it elsewhere shows up at
 * the next bind; its size also fixes where the add tile sits.
 */
class BookManageAdapter(context: BookManageActivity, val shelves: ArrayList<LocalShelf>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    /**
     * Value 1 selects the linear row layout and any other value selects the grid cell, as decided
     * in onCreateViewHolder.
     */
    var viewType = 1
    var mode = 0

    // Corner radius of the book covers in pixels
    private val coverWidth by lazy { (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() }
    /**
     * Holds only LocalShelfBook entries, since group rows never get a select handler; membership
     * is tested with contains, so it relies on the entries' equals.
     */
    val selectedShelves: ArrayList<LocalShelf> by lazy {
        ArrayList<LocalShelf>()
    }
    /**
     * Parsed once on first use and applied to the grid's read-state text: readColor when haveRead
     * is 1, unreadColor otherwise.
     */
    private val readColor by lazy { Color.parseColor("#FF5C3A") }
    private val unreadColor by lazy { Color.parseColor("#999999") }
    /**
     * Nullable, and every call goes through ?., so with no listener a tap still flips the mark and
     * edits selectedShelves, but nothing else reacts.
     */
    var listener: SelectionListener? = null
    /** Number of group entries in shelves (set by the screen); select-all counts shelves.size - lastPosition books. */
    var lastPosition = 0

    /**
     * Rebinding every row is what clears the visible marks, because each book row reads isSelected
     * back from selectedShelves during bind.
     */
    fun clearSelection() {
        selectedShelves.clear()
        notifyDataSetChanged()
    }

    /**
     * onSelectionChanged fires after selectedShelves has already been updated; onAddBookClick
     * comes only from the add tile.
     */
    interface SelectionListener {
        fun onSelectionChanged()
        fun onAddBookClick()
    }

    /**
     * The extra slot is the add tile. With 3 shelves the count is 4, positions 0 to 2 bind
     * shelves[0..2], and position 3 binds the tile.
     */
    override fun getItemCount(): Int {
        return shelves.size + 1
    }

    /**
     * Every position reports the same type, so all rows share one layout, and the whole list moves
     * between linear and grid together.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    inner class ManageLinearHolder(val binding: ItemBookManageLinearBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ManageGridHolder(val binding: ItemBookManageGridBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Holders are recycled across positions and entry types, so each branch below sets the
         * visibility of every view it touches; otherwise a row that last showed the tile or a
         * group would keep those views.
         */
        if (holder is ManageLinearHolder) {
            // position equals shelves.size only for the last slot added by getItemCount, and that
            // slot never indexes shelves.
            if (position == shelves.size) {
                holder.binding.apply {
                    ivAddBook.visibility = View.VISIBLE
                    tvAddBook.visibility = View.VISIBLE
                    tvName.visibility = View.INVISIBLE
                    tvBookCount.visibility = View.INVISIBLE
                    tvLastRead.visibility = View.INVISIBLE
                    ivSelect.visibility = View.INVISIBLE
                    ivFinish.visibility = View.INVISIBLE
                    ivCover.visibility = View.INVISIBLE
                    groupContainer.visibility = View.GONE

                    // Only the add tile gets this longer 2000 ms throttle, which spaces out
                    // repeated onAddBookClick calls.
                    throttleClick(2000L, ivAddBook) {
                        listener?.onAddBookClick()
                    }
                }
            } else {
                val data = shelves[position]
                holder.binding.apply {
                    ivAddBook.visibility = View.INVISIBLE
                    tvAddBook.visibility = View.INVISIBLE
                    tvName.visibility = View.VISIBLE
                    tvBookCount.visibility = View.VISIBLE
                    tvLastRead.visibility = View.VISIBLE
                    ivSelect.visibility = View.VISIBLE
                    ivFinish.visibility = View.VISIBLE
                    ivCover.visibility = View.VISIBLE

                    // Book and group rows start from the all-visible state set just above and then
                    // hide the views their type does not use.
                    when (data) {
                        is LocalShelfBook -> {
                            groupContainer.visibility = View.GONE
                            tvBookCount.visibility = View.INVISIBLE
                            // Restores the mark from selectedShelves, so a recycled row shows the
                            // tick of the book it now holds rather than the one it held before.
                            ivSelect.isSelected = selectedShelves.contains(data)
                            // The handler closes over data from this bind. It flips the view's own
                            // state first and then adds or removes the entry to match, keeping the
                            // mark and the list in step.
                            throttleClick(500L, ivSelect) {
                                ivSelect.isSelected = !ivSelect.isSelected
                                if (ivSelect.isSelected) {
                                    selectedShelves.add(data)
                                } else {
                                    selectedShelves.remove(data)
                                }
                                listener?.onSelectionChanged()
                            }
                            // finish equal to 1 gets the first icon; every other value, including
                            // 0, gets the second.
                            if (data.finish == 1) {
                                ivFinish.setImageResource(R.mipmap.bookshelf_item_off)
                            } else {
                                ivFinish.setImageResource(R.mipmap.bookshelf_item_course)
                            }
                            // coverWidth is passed as the rounding value; with density 3.0 it is
                            // (4 × 3 + 0.5) truncated, which is 12 px.
                            ImageUtils.loadRoundedImage(
                                ivCover, data.coverImg, coverWidth, R.mipmap.ic_default_book
                            )
                            tvName.text = data.bookName
                            // When haveRead is 1 the line shows the last chapter name; otherwise
                            // it shows the fixed unread label.
                            if (data.haveRead == 1) {
                                tvLastRead.text = "${data.chapterName}"
                            } else {
                                tvLastRead.text = "未读"
                            }

                        }

                        is LocalShelfGroup -> {
                            // Group rows get no select handler, so groups can never enter
                            // selectedShelves.
                            ivSelect.visibility = View.GONE
                            ivCover.visibility = View.INVISIBLE
                            ivFinish.visibility = View.GONE
                            tvLastRead.visibility = View.INVISIBLE
                            groupContainer.visibility = View.VISIBLE

                            tvName.text = data.groupName
                            tvBookCount.text = "共${data.list.size}本"

                            // All four slots are hidden first, so a group with fewer covers does
                            // not show stale images from an earlier bind of this holder.
                            ivGroupCover1.visibility = View.INVISIBLE
                            ivGroupCover2.visibility = View.INVISIBLE
                            ivGroupCover3.visibility = View.INVISIBLE
                            ivGroupCover4.visibility = View.INVISIBLE

                            // Only indexes 0 to 3 map to a slot, so covers past the fourth are
                            // skipped. A group of two books shows slots 1 and 2 and leaves slots 3
                            // and 4 hidden; an empty group shows none.
                            for ((index, cover) in data.list.withIndex()) {
                                when (index) {
                                    0 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            ivGroupCover1, cover, R.mipmap.ic_default_book, 12
                                        )
                                        ivGroupCover1.visibility = View.VISIBLE
                                    }

                                    1 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            ivGroupCover2, cover, R.mipmap.ic_default_book, 12
                                        )
                                        ivGroupCover2.visibility = View.VISIBLE
                                    }

                                    2 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            ivGroupCover3, cover, R.mipmap.ic_default_book, 12
                                        )
                                        ivGroupCover3.visibility = View.VISIBLE
                                    }

                                    3 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            ivGroupCover4, cover, R.mipmap.ic_default_book, 12
                                        )
                                        ivGroupCover4.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (holder is ManageGridHolder) {
            // The grid tile mirrors the linear one: the text, select mark, state icon and cover
            // are hidden, and the group cover frame is removed from layout.
            if (position == shelves.size) {
                holder.binding.apply {
                    textView1.visibility = View.INVISIBLE
                    textView2.visibility = View.INVISIBLE
                    imageView2.visibility = View.INVISIBLE
                    ivAddBook.visibility = View.VISIBLE
                    imageView1.visibility = View.INVISIBLE
                    coverImage3.visibility = View.INVISIBLE
                    shapeRelativeLayout.visibility = View.GONE

                    throttleClick(2000L, ivAddBook) {
                        listener?.onAddBookClick()
                    }
                }
            } else {
                val data = shelves[position]
                holder.binding.apply {
                    textView1.visibility = View.VISIBLE
                    textView2.visibility = View.VISIBLE
                    ivAddBook.visibility = View.INVISIBLE
                    imageView2.visibility = View.VISIBLE
                    imageView1.visibility = View.VISIBLE
                    coverImage3.visibility = View.VISIBLE
                    shapeRelativeLayout.visibility = View.INVISIBLE

                    when (data) {
                        is LocalShelfBook -> {
                            // Same select logic as the linear row, here on imageView1, so one
                            // selectedShelves list serves both layouts.
                            imageView1.isSelected = selectedShelves.contains(data)
                            throttleClick(500L, imageView1) {
                                imageView1.isSelected = !imageView1.isSelected
                                if (imageView1.isSelected) {
                                    selectedShelves.add(data)
                                } else {
                                    selectedShelves.remove(data)
                                }
                                listener?.onSelectionChanged()
                            }
                            // Grid cells use their own pair of images for finished and unfinished
                            // books.
                            if (data.finish == 1) {
                                imageView2.setImageResource(R.mipmap.bookshelf_completed)
                            } else {
                                imageView2.setImageResource(R.mipmap.bookshelf_storage)
                            }
                            ImageUtils.loadRoundedImage(
                                coverImage3, data.coverImg, coverWidth, R.mipmap.ic_cover
                            )
                            textView1.text = data.bookName
                            // Both branches set the text colour as well as the text, so a recycled
                            // book cell never keeps the other state's colour.
                            if (data.haveRead == 1) {
                                textView2.setTextColor(readColor)
                                textView2.text = "继续阅读>"
                            } else {
                                textView2.setTextColor(unreadColor)
                                textView2.text = "未读"
                            }

                        }

                        is LocalShelfGroup -> {
                            // The select mark and state icon are removed from layout, and the
                            // single cover gives way to the four-slot frame.
                            imageView1.visibility = View.GONE
                            imageView2.visibility = View.GONE
                            coverImage3.visibility = View.INVISIBLE
                            shapeRelativeLayout.visibility = View.VISIBLE
                            textView1.text = data.groupName
                            textView2.text = "共${data.list.size}本"
                            // Reset before the loop for the same reason as in the linear group
                            // row; slots fill in the order coverImage5, coverImage6, ivBlCover,
                            // ivBrCover.
                            coverImage5.visibility = View.INVISIBLE
                            coverImage6.visibility = View.INVISIBLE
                            ivBlCover.visibility = View.INVISIBLE
                            ivBrCover.visibility = View.INVISIBLE
                            for ((index, cover) in data.list.withIndex()) {
                                when (index) {
                                    0 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            coverImage5, cover, R.mipmap.ic_default_book, 12
                                        )
                                        coverImage5.visibility = View.VISIBLE
                                    }

                                    1 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            coverImage6, cover, R.mipmap.ic_default_book, 12
                                        )
                                        coverImage6.visibility = View.VISIBLE
                                    }

                                    2 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            ivBlCover, cover, R.mipmap.ic_default_book, 12
                                        )
                                        ivBlCover.visibility = View.VISIBLE
                                    }

                                    3 -> {
                                        ImageUtils.loadImagePlaceholder(
                                            ivBrCover, cover, R.mipmap.ic_default_book, 12
                                        )
                                        ivBrCover.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // DataBindingUtil returns a generic binding that is cast to the concrete class. If a
        // layout's generated binding were a different class, this cast would throw
        // ClassCastException.
        if (viewType == 1) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_book_manage_linear,
                parent,
                false
            ) as ItemBookManageLinearBinding
            return ManageLinearHolder(binding)
        }

        // Reached for any viewType other than 1; attachToParent is false because RecyclerView
        // attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_book_manage_grid,
            parent,
            false
        ) as ItemBookManageGridBinding
        return ManageGridHolder(binding)
    }
}

// The grid cell (item_book_manage_grid) under the names read above: add tile, the two free cover slots and select mark.
private val ItemBookManageGridBinding.ivAddBook get() = coverImage1
/**
 * Third cover slot of a group cell, filled by index 2 of the group's list.
 */
private val ItemBookManageGridBinding.ivBlCover get() = coverImage2
/**
 * Fourth cover slot of a group cell, filled by index 3.
 */
private val ItemBookManageGridBinding.ivBrCover get() = coverImage4
/**
 * The same view that book cells toggle as imageView1, under the common name selectView.
 */
internal val ItemBookManageGridBinding.selectView get() = imageView1
/**
 * The linear counterpart, so code outside this file can reach the select mark under one name in
 * either layout.
 */
internal val ItemBookManageLinearBinding.selectView get() = ivSelect
