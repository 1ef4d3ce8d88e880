/*
 * Shows the books of a category listing as rows of cover, title, brief, a status and word-count
 * line, and a score. Tapping a row goes, after a 2000 ms debounce, to a CategoryBookClick built
 * from this adapter and the tapped book.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.bean.CategoryFilterBook
import com.jallenia.novel.databinding.ItemCategoryBookBinding
import com.jallenia.novel.ui.activity.CategoryDetailActivity

class CategoryBookAdapter(context: CategoryDetailActivity, val books: ArrayList<CategoryFilterBook>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity passed in is stored only as a plain Context.
     */
    val context: Context = context

    override fun getItemCount(): Int {
        return books.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryBookHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_category_book,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val twoDoubleBook = books[position]

        (holder as CategoryBookHolder).binding.apply {
            ImageUtils.loadImagePlaceholder(this.ivBookCover, twoDoubleBook.image, 2131820701, 12)
            this.titleText.text = twoDoubleBook.book_name
            this.briefText.text = twoDoubleBook.brief
            // Only is_end == 1 gives the first status label; every other value gives the second.
            val statusStr = if (twoDoubleBook.is_end == 1) "完结" else "连载"
            // word_count is a Long, so the division truncates. For example, 234567 becomes 23 with
            // the ten-thousand unit, and 9999 stays below the threshold and is shown in full with
            // the plain unit.
            val wordCountStr = if (twoDoubleBook.word_count >= 10000L) {
                "${twoDoubleBook.word_count / 10000}万字"
            } else {
                "${twoDoubleBook.word_count}字"
            }
            this.statusText.text = "$statusStr · $wordCountStr"
            this.scoreText.text = twoDoubleBook.score.toString()
            // The debounce ignores repeat taps on the same row for 2000 ms.
            ClickHelper.setDebouncedClick(2000L, root, CategoryBookClick(this@CategoryBookAdapter, twoDoubleBook))
        }
    }

    inner class CategoryBookHolder(val binding: ItemCategoryBookBinding) : RecyclerView.ViewHolder(binding.root)
}
