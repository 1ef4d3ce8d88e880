/*
 * Drives the tab strip above a ViewPager, with one text tab per string in tabs. The tab at
 * selectedPosition is drawn larger, bold and in the selected color. Each bind attaches a
 * StoreTopTabClick that carries the tab's position.
 */
package com.jallenia.novel.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ItemStoreTabBinding
import com.jallenia.novel.view.weight.RecyclerTabLayout
import app.ui2.ClickHelper

class StoreTopTabAdapter(
    val context: Context,
    val tabs: List<String>,
    pager: ViewPager
) : RecyclerTabLayout.Adapter(pager) {
    /**
     * The normal color is looked up from a raw resource id only when a tab is first drawn
     * unselected.
     */
    private val normalColor: Int by lazy {
        ContextCompat.getColor(context, 2131035221)
    }
    private val selectedColor: Int by lazy {
        ContextCompat.getColor(context, R.color.black)
    }
    /**
     * Only read while binding, so after it changes the tabs must be rebound before their styles
     * update.
     */
    var selectedPosition = 0

    inner class StoreTopTabHolder(val binding: ItemStoreTabBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = DataBindingUtil.inflate<ItemStoreTabBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_store_tab,
            parent, false
        )

        return StoreTopTabHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreTopTabHolder).apply {
            binding.apply {
                // Both branches set color, size and typeface, so a reused holder never keeps the
                // previous tab's style, with 18sp bold for selected and 14sp normal otherwise.
                if (selectedPosition == position) {
                    tabText.setTextColor(selectedColor)
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    tabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    tabText.setTextColor(normalColor)
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                // The click handler carries the position it was bound at and is replaced on each
                // bind.
                ClickHelper.click(2000L, root, StoreTopTabClick(this@StoreTopTabAdapter, position))
                tabText.text = tabs[position]
                // Applies pending binding changes now rather than on the next frame, so the tab
                // shows its new text and style at once.
                executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
