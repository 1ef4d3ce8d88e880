/*
 * Lists a group's books either as rows or as a grid, lets the user tick books, and opens a book in
 * the reader on tap. Every position reports linearViewType as its view type, so onCreateViewHolder
 * builds a row holder for 1 and a grid holder for any other value. onBindViewHolder then fills
 * whichever holder it got. selectedBooks is the shared selection: the tick mark toggles membership
 * and calls listener, and clearSelection empties it and rebinds. delete removes those books from
 * books but neither clears the selection nor notifies the view, leaving both to the caller.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.ui.lazy.EmptyResultListProvider
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemBookGroupLinearBinding
import com.jallenia.novel.databinding.ItemBookManageGridBinding
import com.jallenia.novel.ui.activity.GroupManagerActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BookShelf

// 书籍管理列表适配器
class GroupManageAdapter( private val context: GroupManagerActivity, val books: ArrayList<BookShelf>):  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnSelectionListener {
        fun onSelectionChanged()
    }

    /**
     * Created on first access from EmptyResultListProvider and cast to ArrayList. Membership uses
     * BookShelf equality, so contains, remove and the removeAll in delete all depend on it.
     */
    val selectedBooks: ArrayList<BookShelf> by lazy { EmptyResultListProvider() as ArrayList<BookShelf> }

    var selectionMode = 0 // 为 0 时隐藏选择框
    var linearViewType = 1  // 为 1 时以列表方式显示，否则以网格方式显示
    var listener: OnSelectionListener? = null

    /** Drops the selected books from the list shown (they left this group). */
    fun delete() = books.removeAll(selectedBooks.toSet())

    /**
     * Clearing alone would leave old tick marks on screen, so a full rebind follows to reset every
     * row's mark from the now empty list.
     */
    fun clearSelection() {
        selectedBooks.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = books.size

    /**
     * Every position gets the same type, so changing linearViewType switches all rows between list
     * and grid once the adapter is refreshed, because RecyclerView then needs holders of the new
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return linearViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shelf = books[position]
        if(holder is ManageLinearHolder) {
            val binding  = holder.binding
            // Holders are recycled, so each bind first resets the visibility of every view before
            // the steps below change what they need.
            binding.tvBookName.visibility = View.VISIBLE
            binding.tvBookInfo.visibility = View.VISIBLE
            binding.tvChapterName.visibility = View.VISIBLE
            binding.ivBookSelect.visibility = View.VISIBLE
            binding.ivBookStatus.visibility = View.VISIBLE
            binding.ivBookCover.visibility = View.VISIBLE

            // Any non-zero selectionMode shows the mark. INVISIBLE keeps the mark's space, so the
            // row layout does not shift when the mode changes.
            if(selectionMode == 0){
                binding.ivBookSelect.visibility = View.INVISIBLE
            }else{
                binding.ivBookSelect.visibility = View.VISIBLE
            }

            // Read from selectedBooks on every bind, so a recycled view shows the tick state of
            // the book it now holds.
            val isSelected = selectedBooks.contains(shelf)
            binding.ivBookSelect.isSelected = isSelected
            // Toggles the book in selectedBooks, updates this mark directly without a rebind, then
            // tells listener. For example, tapping an unticked book adds it and ticks it, and a
            // second tap removes it. Taps are throttled to 500 ms.
            ClickHelper.setThrottledClick(500L, binding.ivBookSelect){
                if(selectedBooks.contains(shelf)){
                    selectedBooks.remove(shelf)
                    holder.binding.ivBookSelect.isSelected = false
                }else{
                    selectedBooks.add(shelf)
                    holder.binding.ivBookSelect.isSelected = true
                }
                listener?.onSelectionChanged()
            }

            val imageView = binding.ivBookCover
            ImageUtils.loadImage(imageView, shelf.coverImg)

            binding.tvBookName.text = shelf.bookName
            // A finish value of 1 picks the completed icon; every other value shows the
            // serializing icon.
            if(shelf.finish == 1) {
                binding.ivBookStatus.setImageResource(R.mipmap.icon_end)
            }else{
                binding.ivBookStatus.setImageResource(R.mipmap.icon_serialize)
            }

            // A haveRead value of 1 shows the last chapter name; any other value shows a fixed
            // unread label.
            if(shelf.haveRead == 1){
                binding.tvChapterName.text = "${shelf.chapterName}"
            }else{
                binding.tvChapterName.text = "未读"
            }

            // Opens the reader for this book, passing a null name or cover as an empty string.
            // Repeat taps within two seconds are dropped.
            ClickHelper.setThrottledClick(2000L, binding.root){
                ReadBookActivity.start(context,
                    shelf.bookId,
                    shelf.bookName?:"",
                    shelf.coverImg?:"",
                    shelf.finish
                )
            }
        }else if(holder is GroupManageHolder) {
            val binding = holder.binding

            // The grid layout has cover slots coverImage1 and coverImage3. The cover goes into
            // coverImage3 through ivBookCover, so coverImage1 is kept hidden.
            binding.coverImage1.visibility = View.INVISIBLE

            binding.textView1.visibility = View.VISIBLE
            binding.textView2.visibility = View.VISIBLE
            binding.imageView2.visibility = View.VISIBLE
            if(selectionMode == 0){
                binding.ivBookSelect.visibility = View.INVISIBLE
            }else{
                binding.ivBookSelect.visibility = View.VISIBLE
            }

            val isSelected = selectedBooks.contains(shelf)
            binding.ivBookSelect.isSelected = isSelected
            ClickHelper.setThrottledClick(500L, binding.ivBookSelect){
                if(selectedBooks.contains(shelf)){
                    selectedBooks.remove(shelf)
                    holder.binding.ivBookSelect.isSelected = false
                }else{
                    selectedBooks.add(shelf)
                    holder.binding.ivBookSelect.isSelected = true
                }
                listener?.onSelectionChanged()
            }

            val imageView = binding.ivBookCover
            ImageUtils.loadImage(imageView, shelf.coverImg)

            binding.textView1.text = shelf.bookName

            if(shelf.finish == 1) {
                binding.imageView2.setImageResource(R.mipmap.ic_finish)
            }else{
                binding.imageView2.setImageResource(R.mipmap.ic_serialize)
            }

            if(shelf.haveRead == 1){
                binding.textView2.text = "${shelf.chapterName}"
            }else{
                binding.textView2.text = "未读"
            }

            ClickHelper.setThrottledClick(2000L, binding.root){
                ReadBookActivity.start(context,
                    shelf.bookId,
                    shelf.bookName?:"",
                    shelf.coverImg?:"",
                    shelf.finish
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<ItemBookGroupLinearBinding>(
                    inflater,
                    R.layout.item_book_group_linear,
                    parent,
                    false
                )
            return ManageLinearHolder(binding)
        }else{
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                DataBindingUtil.inflate<ItemBookManageGridBinding>(
                    inflater,
                    R.layout.item_book_manage_grid,
                    parent,
                    false
                )
            return GroupManageHolder(binding)
        }
    }

    inner class ManageLinearHolder(val binding: ItemBookGroupLinearBinding) : RecyclerView.ViewHolder(binding.root)
    inner class GroupManageHolder(val binding: ItemBookManageGridBinding) : RecyclerView.ViewHolder(binding.root)
}

// The grid holder reuses item_book_manage_grid: its select mark and cover under the names read above.
private val ItemBookManageGridBinding.ivBookSelect get() = imageView1
private val ItemBookManageGridBinding.ivBookCover get() = coverImage3
