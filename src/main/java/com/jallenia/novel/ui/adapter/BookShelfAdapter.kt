/*
 * Turns a list of shelf entries into RecyclerView rows or grid cells, plus one trailing "add book"
 * entry after the last entry. Each entry is either a single book or a group of books. The
 * adapter-wide viewType picks the row layout or the grid layout for every position at once.
 * onBindViewHolder then sets the text and images for the entry's kind. It also rewrites the
 * visibility of every view a recycled holder may have shown before. Taps go through ClickHelper's
 * 2000 ms debounce: the add entry posts an AddBookEvent, and books and groups get click objects
 * built from this adapter and the entry.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.AppContextHolder
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemBookShelfGridBinding
import com.jallenia.novel.databinding.ItemBookShelfLinearBinding
import com.jallenia.novel.event.AddBookEvent
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import app.image.ImageUtils
import app.ui2.ClickHelper
import org.greenrobot.eventbus.EventBus

class BookShelfAdapter(val context: Context, val shelves: ArrayList<LocalShelf>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position reports this same value, so the whole list switches between the linear row
     * (exactly 1) and the grid cell (any other value) together.
     */
    var viewType = 1

    /**
     * 4 dp in pixels, truncated to Int. At a density of 2.75 this is 11.0, giving 11; at 1.5 it is
     * 6. It is read from the app-wide context provider on first use, not from the constructor's
     * context.
     */
    val cornerSize by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            AppContextHolder.contextProvider().resources.displayMetrics
        ).toInt()
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    // The extra last item is the "add book" entry
    override fun getItemCount(): Int {
        return shelves.size + 1
    }

    /**
     * The viewType argument is the value getItemViewType returned. 1 inflates the linear row
     * binding; anything else falls through to the grid binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return ShelfLinearHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_book_shelf_linear,
                    parent,
                    false
                )
            )
        }
        return ShelfGridHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_book_shelf_grid,
                parent,
                false
            )
        )
    }

    /**
     * Holders are recycled, so each branch sets the visibility of the views the other branches
     * change. Skipping one would leave stale covers, marks or group mosaics from an earlier
     * position on screen.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShelfLinearHolder) {
            // getItemCount adds one slot, so the index equal to shelves.size is the add entry.
            // With 3 entries, positions 0 to 2 are entries and position 3 is the add entry.
            if (position == shelves.size) {
                holder.binding.apply {
                    ivAddBook.visibility = View.VISIBLE
                    addContainer.visibility = View.VISIBLE
                    titleText.visibility = View.INVISIBLE
                    statusText.visibility = View.INVISIBLE
                    readMark.visibility = View.INVISIBLE
                    progressText.visibility = View.INVISIBLE
                    recommendMark.visibility = View.INVISIBLE
                    groupContainer.visibility = View.GONE
                    ivBookCover.visibility = View.INVISIBLE
                    iconImage.visibility = View.GONE
                    // Clears the row's click listener, so a holder that earlier showed a book or
                    // group does not open it when the add entry is tapped.
                    root.setOnClickListener(null)
                    ClickHelper.setDebouncedClick(2000L, ivAddBook) {
                        EventBus.getDefault().post(AddBookEvent())
                    }
                }
            } else {
                val shelfBase = shelves[position]
                // An element that is neither LocalShelfBook nor LocalShelfGroup gets only the
                // shared visibilities below, and its text, images and click keep their recycled
                // values.
                val isBook = shelfBase is LocalShelfBook
                holder.binding.apply {
                    ivAddBook.visibility = View.INVISIBLE
                    addContainer.visibility = View.INVISIBLE
                    titleText.visibility = View.VISIBLE
                    statusText.visibility = View.VISIBLE
                    if (isBook) {
                        shelfBase as LocalShelfBook
                        ImageUtils.loadRoundedImage(ivBookCover, shelfBase.coverImg, cornerSize, 2131820701)
                        titleText.text = shelfBase.bookName
                        groupContainer.visibility = View.GONE
                        progressText.visibility = View.VISIBLE
                        ivBookCover.visibility = View.VISIBLE
                        iconImage.visibility = View.VISIBLE
                        // Only the value 1 selects the first status label and icon; 0 or any other
                        // value selects the second pair.
                        if (shelfBase.finish == 1) {
                            statusText.text = "完结"
                            iconImage.setImageResource(2131820717)
                        } else {
                            statusText.text = "连载"
                            iconImage.setImageResource(2131820718)
                        }

                        if (shelfBase.recommend == 1) {
                            recommendMark.visibility = View.VISIBLE
                        } else {
                            recommendMark.visibility = View.INVISIBLE
                        }
                        // When haveRead is 1, the progress text is the prefix plus chapterName and
                        // the read mark is shown; any other value shows the unread text and hides
                        // the mark.
                        if (shelfBase.haveRead == 1) {
                            readMark.visibility = View.VISIBLE
                            progressText.text = "读到${shelfBase.chapterName}"
                        } else {
                            progressText.text = "未读"
                            readMark.visibility = View.INVISIBLE
                        }

                        // The linear layout uses the Alt click classes, while the grid branch uses
                        // ShelfBookReadClick and ShelfGroupOpenClick for the same kinds of entry.
                        ClickHelper.setDebouncedClick(2000L, root, ShelfBookReadAltClick(this@BookShelfAdapter, shelfBase))
                    } else if (shelfBase is LocalShelfGroup) {

                        ClickHelper.setDebouncedClick(2000L, root, ShelfGroupOpenAltClick(this@BookShelfAdapter, shelfBase))

                        ivBookCover.visibility = View.INVISIBLE
                        iconImage.visibility = View.GONE
                        recommendMark.visibility = View.INVISIBLE
                        readMark.visibility = View.INVISIBLE
                        progressText.visibility = View.INVISIBLE

                        groupContainer.visibility = View.VISIBLE
                        titleText.text = shelfBase.groupName
                        // The count is the full list size, even though at most four covers are
                        // drawn. A group of 6 shows a count of 6 but only indices 0 to 3.
                        statusText.text = "共${shelfBase.list.size}本"

                        // All four corners are hidden first, so a group with fewer than four
                        // entries leaves the unused corners empty. With 2 entries, only the
                        // top-left and top-right show.
                        topLeftImage.visibility = View.INVISIBLE
                        topRightImage.visibility = View.INVISIBLE
                        bottomLeftImage.visibility = View.INVISIBLE
                        bottomRightImage.visibility = View.INVISIBLE
                        // Only the first four covers of a group are shown
                        for ((index, item) in shelfBase.list.withIndex()) {
                            // Each list element is passed to the image loader as the cover address
                            // itself.
                            val imageUrl = item
                            when (index) {
                                0 -> {
                                    ImageUtils.loadImagePlaceholder(topLeftImage, imageUrl, 2131820701, 12)
                                    topLeftImage.visibility = View.VISIBLE
                                }
                                1 -> {
                                    ImageUtils.loadImagePlaceholder(topRightImage, imageUrl, 2131820701, 12)
                                    topRightImage.visibility = View.VISIBLE
                                }
                                2 -> {
                                    ImageUtils.loadImagePlaceholder(bottomLeftImage, imageUrl, 2131820701, 12)
                                    bottomLeftImage.visibility = View.VISIBLE
                                }
                                3 -> {
                                    ImageUtils.loadImagePlaceholder(bottomRightImage, imageUrl, 2131820701, 12)
                                    bottomRightImage.visibility = View.VISIBLE
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        } else if (holder is ShelfGridHolder) {
            // Same add-entry position rule as the linear branch. Here itemContainer is the group
            // mosaic being hidden, and thirdImage is the book cover.
            if (position == shelves.size) {
                holder.binding.apply {
                    titleText.visibility = View.INVISIBLE
                    authorText.visibility = View.INVISIBLE
                    progressText.visibility = View.INVISIBLE
                    iconImage.visibility = View.INVISIBLE
                    ivAddBook.visibility = View.VISIBLE
                    itemContainer.visibility = View.GONE
                    thirdImage.visibility = View.INVISIBLE
                    root.setOnClickListener(null)
                    ClickHelper.setDebouncedClick(2000L, ivAddBook) {
                        EventBus.getDefault().post(AddBookEvent())
                    }
                }
            } else {
                val shelfBase = shelves[position]
                val isBook = shelfBase is LocalShelfBook
                holder.binding.apply {
                    titleText.visibility = View.VISIBLE
                    progressText.visibility = View.VISIBLE
                    ivAddBook.visibility = View.INVISIBLE
                    if (isBook) {
                        iconImage.visibility = View.VISIBLE
                        itemContainer.visibility = View.GONE
                        thirdImage.visibility = View.VISIBLE
                        shelfBase as LocalShelfBook

                        // The book cover goes into thirdImage. Its placeholder resource id differs
                        // from the one the group mosaic uses below.
                        ImageUtils.loadRoundedImage(thirdImage, shelfBase.coverImg, cornerSize, 2131820700)
                        titleText.text = shelfBase.bookName
                        // authorText is only toggled here as a read indicator and never receives
                        // text. The grid shows the bare chapter name, without the linear row's
                        // prefix.
                        if (shelfBase.haveRead == 1) {
                            authorText.visibility = View.VISIBLE
                            progressText.text = "${shelfBase.chapterName}"
                        } else {
                            progressText.text = "未读"
                            authorText.visibility = View.INVISIBLE
                        }
                        // The grid uses its own pair of status icons and sets no status text.
                        if (shelfBase.finish == 1) {
                            iconImage.setImageResource(2131820711)
                        } else {
                            iconImage.setImageResource(2131820712)
                        }

                        ClickHelper.setDebouncedClick(2000L, root, ShelfBookReadClick(this@BookShelfAdapter, shelfBase))

                    } else if (shelfBase is LocalShelfGroup) {
                        iconImage.visibility = View.GONE
                        thirdImage.visibility = View.INVISIBLE

                        ClickHelper.setDebouncedClick(2000L, root, ShelfGroupOpenClick(this@BookShelfAdapter, shelfBase))

                        authorText.visibility = View.INVISIBLE

                        itemContainer.visibility = View.VISIBLE

                        titleText.text = shelfBase.groupName
                        progressText.text = "共${shelfBase.list.size}本"

                        // Reset before the loop for the same reason as the linear mosaic: a
                        // recycled cell must not keep covers from a larger group.
                        ivTlCover.visibility = View.INVISIBLE
                        ivTrCover.visibility = View.INVISIBLE
                        ivBlCover.visibility = View.INVISIBLE
                        ivBrCover.visibility = View.INVISIBLE
                        // Only the first four covers of a group are shown
                        for ((index, item) in shelfBase.list.withIndex()) {
                            val imageUrl = item
                            when (index) {
                                0 -> {
                                    ImageUtils.loadImagePlaceholder(ivTlCover, imageUrl, 2131820701, 12)
                                    ivTlCover.visibility = View.VISIBLE
                                }
                                1 -> {
                                    ImageUtils.loadImagePlaceholder(ivTrCover, imageUrl, 2131820701, 12)
                                    ivTrCover.visibility = View.VISIBLE
                                }
                                2 -> {
                                    ImageUtils.loadImagePlaceholder(ivBlCover, imageUrl, 2131820701, 12)
                                    ivBlCover.visibility = View.VISIBLE
                                }
                                3 -> {
                                    ImageUtils.loadImagePlaceholder(ivBrCover, imageUrl, 2131820701, 12)
                                    ivBrCover.visibility = View.VISIBLE
                                }
                                else -> {}
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Both holders keep only their binding; all state they display is written by onBindViewHolder.
     */
    inner class ShelfLinearHolder(val binding: ItemBookShelfLinearBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ShelfGridHolder(val binding: ItemBookShelfGridBinding) : RecyclerView.ViewHolder(binding.root)
}

// The grid cell (item_book_shelf_grid) under the names the grid branch reads: add tile and four group covers.
private val ItemBookShelfGridBinding.ivAddBook get() = firstImage
/**
 * firstImage is the add tile and thirdImage the book cover, so the second, fourth, fifth and sixth
 * images form the 2x2 group mosaic.
 */
private val ItemBookShelfGridBinding.ivTlCover get() = secondImage
private val ItemBookShelfGridBinding.ivTrCover get() = fourthImage
private val ItemBookShelfGridBinding.ivBlCover get() = fifthImage
private val ItemBookShelfGridBinding.ivBrCover get() = sixthImage
