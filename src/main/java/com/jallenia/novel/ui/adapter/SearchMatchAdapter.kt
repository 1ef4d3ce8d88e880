/*
 * Lists search suggestions under a leading "match all" row, using two view types and two binding
 * layouts. Every other row shows one keyword, with each region matched by the query pattern
 * painted in highlightColor. SearchMatchColorProvider supplies that color once, on first use.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.lazy.SearchMatchColorProvider
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemSearchMatchAllBinding
import com.jallenia.novel.databinding.ItemSearchMatchBinding
import com.jallenia.novel.ui.activity.SearchActivity
import java.util.regex.Pattern

class SearchMatchAdapter(
    context: SearchActivity,
    val keywords: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    val query = ""
    val highlightColor by lazy(SearchMatchColorProvider(this))

    inner class MatchAllHolder(val binding: ItemSearchMatchAllBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MatchHolder(val binding: ItemSearchMatchBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One extra row holds the match-all entry, so with no keywords the list still has that single
     * row.
     */
    override fun getItemCount(): Int {
        return keywords.size + 1
    }

    // Position 0 is the "match all" row, every other position is a single match
    override fun getItemViewType(position: Int): Int {
        // Type 0 selects the match-all layout in onCreateViewHolder; type 1 selects the
        // single-match layout.
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ItemSearchMatchAllBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_match_all,
                parent,
                false
            )
            MatchAllHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemSearchMatchBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_match,
                parent,
                false
            )
            MatchHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are offset by one: position 3 shows keywords[2], and position 0 shows the query
        // itself.
        val keyword = if (position == 0) query else keywords[position - 1]
        // getItemViewType already ties the holder type to the position, so each branch reads the
        // matching binding.
        when (holder) {
            is MatchAllHolder -> {
                holder.binding.apply {
                    textView.text = keyword
                }
            }

            is MatchHolder -> {
                val spannableString = SpannableString(keyword)
                // The query is compiled as a regular expression on every bind, so its characters
                // are read as pattern syntax rather than literal text.
                val pattern = Pattern.compile(query)
                val matcher = pattern.matcher(spannableString)
                // Each match gets its own span; for example, the pattern ab over abcab colors the
                // ranges 0 to 2 and 3 to 5, with exclusive ends.
                while (matcher.find()) {
                    val startIndex = matcher.start()
                    val endIndex = matcher.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(highlightColor),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.binding.apply {
                    textView.text = spannableString
                }
            }
        }
    }
}
