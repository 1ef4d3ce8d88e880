/*
 * Builds one store page as a vertical list of mixed sections, where each BookData's type picks the
 * row layout and holder. Holders for nested lists and the banner wire up their inner views once,
 * in their init blocks. onBindViewHolder then fills only the banner, guess-like cards, the
 * rank-type entry and the gender choice; the other sections get nothing per bind. Banner content
 * comes from bannerItems, while gender taps are passed out through genderListener.
 */
package com.jallenia.novel.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookData
import com.jallenia.novel.bean.BookStoreData
import com.jallenia.novel.databinding.ItemGuessLikeBinding
import com.jallenia.novel.databinding.ItemHotTagBinding
import com.jallenia.novel.databinding.ItemPageBannerBinding
import com.jallenia.novel.databinding.ItemRankTypeBinding
import com.jallenia.novel.databinding.ItemSettingLikeBinding
import com.jallenia.novel.databinding.ItemSingleScrollBinding
import com.jallenia.novel.databinding.ItemStoreRecommendBinding
import com.jallenia.novel.ui.activity.StoreCategoryActivity
import app.image.ImageUtils
import app.ui2.ClickHelper

/**
 * Rows come straight from books, so the caller must call the notify methods itself after changing
 * that list; lifecycle is handed to each banner it binds.
 */
class StoreTabPageAdapter(val context: Context,
                          val books: ArrayList<BookData>,
                          private val lifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One list shared by every banner row and read on each banner bind, so it should be filled
     * before the banner row is bound.
     */
    val bannerItems by lazy {
        ArrayList<Any>()
    }
    /**
     * Receives 1 for the left choice and 2 for the right one from the setting-like row; a null
     * listener ignores taps.
     */
    var genderListener: GenderSelectListener? = null

    interface GenderSelectListener {
        fun onSelect(sex: Int)
    }


    /**
     * The row type is the item's own type field, so the same value must be one that
     * onCreateViewHolder maps to the intended layout.
     */
    override fun getItemViewType(position: Int): Int {
        val book = books[position]
        return book.type
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Types 0 to 6 each map to one layout; type 2 and any unknown value both give a guess-like
        // card.
        return when (viewType) {
            0 -> {
                val inflate = DataBindingUtil
                    .inflate<ItemPageBannerBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_page_banner,
                        parent,
                        false
                    )
                BannerHolder(inflate)
            }
            1 -> {
                val inflate = DataBindingUtil.inflate<ItemSingleScrollBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_single_scroll,
                    parent,
                    false
                )
                SingleScrollHolder(inflate)
            }
            2 -> {
                val inflate = DataBindingUtil.inflate<ItemGuessLikeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_guess_like,
                    parent,
                    false
                )
                GuessLikeHolder(inflate)
            }
            3 -> {
                val inflate = DataBindingUtil.inflate<ItemHotTagBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_hot_tag,
                    parent,
                    false
                )
                HotTagHolder(inflate)
            }
            4 -> {
                val inflate = DataBindingUtil.inflate<ItemStoreRecommendBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_store_recommend,
                    parent,
                    false
                )
                RecommendHolder(inflate)
            }
            5 -> {
                val inflate = DataBindingUtil.inflate<ItemRankTypeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rank_type,
                    parent,
                    false
                )
                RankTypeHolder(inflate)
            }
            6 -> {
                val inflate = DataBindingUtil.inflate<ItemSettingLikeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_setting_like,
                    parent,
                    false
                )
                SettingLikeHolder(inflate)
            }
            else -> {
                val inflate = DataBindingUtil.inflate<ItemGuessLikeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_guess_like,
                    parent,
                    false
                )
                GuessLikeHolder(inflate)
            }
        }
    }

    /**
     * Chooses the fill step by holder class rather than by view type, so an unknown type gets the
     * guess-like card fill.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerHolder) {
            // The banner is rebuilt on every bind with a new adapter, the lifecycle, a 1000
            // interval and the current bannerItems.
            holder.binding.bannerView.apply {
                adapter = StoreBannerAdapter()
                setLifecycleRegistry(lifecycle)
                setInterval(1000)
                create(bannerItems)
            }
        } else if (holder is SingleScrollHolder) {

        } else if (holder is GuessLikeHolder) {
            // Guess-like rows must hold BookStoreData; a plain BookData at such a position makes
            // this cast throw.
            val book = books[position] as BookStoreData
            holder.binding.apply {
                ImageUtils.loadImagePlaceholder(ivBookCover, book.image, 2131820700, 12)
                score.text = book.score
                bookName.text = book.bookName
                brief.text = book.brief
                val words = book.wordCount
                // Counts of 10,000 or more use integer division, so 123456 becomes 12万字 while 9999
                // stays 9999字; isEnd equal to 1 picks the first label.
                wordInfo.text =
                    "${if (book.isEnd == 1) "完结" else "连载"} • ${if (words >= 10_000L) "${words / 10000}万字" else "${words}字"}"
                // The card's click handler is replaced on each bind, so a reused holder acts on
                // the book now bound to it.
                ClickHelper.click(2000L, root, StoreTabPageClick(this@StoreTabPageAdapter, book))
            }
        } else if (holder is HotTagHolder) {

        } else if (holder is RecommendHolder) {

        } else if (holder is RankTypeHolder) {
            // Opens the category screen with a plain intent from the adapter's context, adding no
            // extras or flags.
            ClickHelper.click(2000L, holder.binding.textView) {
                val intent = Intent(context, StoreCategoryActivity::class.java)
                context.startActivity(intent)
            }

        } else if (holder is SettingLikeHolder) {

            holder.binding.apply {
                // Left maps to 1 and right to 2; these are the values genderListener receives.
                ClickHelper.click(2000L, leftText) {
                    genderListener?.onSelect(1)
                }
                ClickHelper.click(2000L, rightText) {
                    genderListener?.onSelect(2)
                }
            }
        }
    }

    /**
     * Only books is counted, so bannerItems entries never add rows of their own.
     */
    override fun getItemCount(): Int {
        return books.size
    }

    inner class RankTypeHolder(val binding: ItemRankTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Sets up a horizontal list with its own content adapter once per holder; binding never
     * touches it again.
     */
    inner class SingleScrollHolder(binding: ItemSingleScrollBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = SingleScrollContentAdapter()
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                this.adapter = adapter
            }
        }
    }

    inner class SettingLikeHolder(val binding: ItemSettingLikeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Gets its grid layout manager by invoking the object HotTagLayoutManager builds for this
     * holder, cast to GridLayoutManager.
     */
    inner class HotTagHolder(val binding: ItemHotTagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The lazy value is read at once when the list is set up below, so the cast runs in
            // this init block.
            val gridLayoutManager: GridLayoutManager by lazy {
                HotTagLayoutManager(this)() as GridLayoutManager
            }
            val adapter = HotTagContentAdapter()
            binding.tagList.apply {
                layoutManager = gridLayoutManager
                this.adapter = adapter
            }
        }
    }

    /**
     * Sets up a grid list with its own content adapter once per holder, taking the layout manager
     * from RecommendLayoutManager.
     */
    inner class RecommendHolder(val binding: ItemStoreRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val gridLayoutManager: GridLayoutManager by lazy {
                RecommendLayoutManager(this)() as GridLayoutManager
            }
            val adapter = RecommendContentAdapter()
            binding.recyclerView.apply {
                layoutManager = gridLayoutManager
                this.adapter = adapter
            }
        }
    }

    inner class GuessLikeHolder(val binding: ItemGuessLikeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Clips the banner to a rounded outline once, when the holder is created, so each rebind keeps
     * the rounding.
     */
    inner class BannerHolder(val binding: ItemPageBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val outlineProvider = RoundOutlineProvider()
            binding.bannerView.apply {
                this.outlineProvider = outlineProvider
                clipToOutline = true
            }
        }
    }


}
