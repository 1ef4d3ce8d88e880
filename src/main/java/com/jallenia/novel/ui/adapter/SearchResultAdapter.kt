/*
 * Renders search hits as rows with a cover, the author, a category/status/word-count line, and a
 * title and brief in which every literal occurrence of keyword is coloured. keyword is a mutable
 * field read at bind time, so the owner sets it before rows are bound, and rows already on screen
 * keep their old highlighting until they are rebound. Each row's click goes through throttleClick
 * to a SearchResultClick built from this adapter and the row's BookInfo.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.throttleClick
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.databinding.ItemSearchResultBinding
import com.jallenia.novel.ui.activity.SearchActivity
import app.image.loadImagePlaceholder
import java.util.regex.Pattern

class SearchResultAdapter(
    context: SearchActivity,
    val books: ArrayList<BookInfo>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    var keyword = ""

    /**
     * Resolved on first use, so the colour lookup happens once per adapter rather than on every
     * bind.
     */
    private val highlightColor by lazy { ContextCompat.getColor(context, R.color.purple_500) }

    override fun getItemCount(): Int = books.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SearchResultHolder
        val info = books[position]

        val binding = holder.binding
        binding.ivBookCover.loadImagePlaceholder(info.image, R.drawable.ic_loading)

        binding.authorText.text = info.author

        // Only isEnd == 1 counts as finished; any other value shows the serialising label.
        val status = if (info.isEnd == 1) "完结" else "连载"

        // Integer division truncates: 12345 gives "1万字", while 9999 stays "9999字".
        val wordCount = if (info.wordCount >= 10000) {
            "${info.wordCount / 10000}万字"
        } else {
            "${info.wordCount}字"
        }

        val category1 = info.firstCategory?.categoryName ?: ""
        val category2 = info.secondCategory?.categoryName ?: ""
        val category3 = info.threeCategory?.categoryName ?: ""

        // The category names are joined with no separator, and a missing level adds nothing, so
        // "玄幻" plus two null levels gives "玄幻".
        val category = category1 + category2 + category3
        binding.categoryText.text = "${category} | $status | $wordCount"

        // 1. 标题高亮
        val spanString = SpannableString(info.bookName)
        // 关键字按字面匹配
        val pattern = Pattern.compile(Pattern.quote(keyword))
        // The same compiled pattern serves both the title and the brief. Each find() resumes after
        // the previous match, so "ab" in "abab" colours the ranges 0–2 and 2–4.
        val matcher = pattern.matcher(spanString)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // 使用 ForegroundColorSpan 设置前景色
            spanString.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.titleText.text = spanString

        // 2. 简介高亮
        val briefSpanString = SpannableString(info.brief)
        // A fresh matcher is needed because the one above is bound to the title text.
        val briefMatcher = pattern.matcher(briefSpanString)
        while (briefMatcher.find()) {
            val start = briefMatcher.start()
            val end = briefMatcher.end()
            briefSpanString.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.briefText.text = briefSpanString

        throttleClick(2000L, binding.root, SearchResultClick(this, info))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchResultHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_result,
                parent,
                false
            )
        )
    }

    inner class SearchResultHolder(val binding: ItemSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root)

}
