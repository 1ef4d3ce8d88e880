/*
 * Supplies the pages of a two-tab history pager. The page count and the tab titles both come from
 * tabTitles. getItem builds a read-history fragment for position 0, a shelf-history fragment for
 * position 1, and an empty Fragment for any other index. Each of the two real pages gets its
 * position under the "type" argument key.
 */
package com.jallenia.novel.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.ui.base.FragmentLazyPagerAdapter
import com.jallenia.novel.ui.fragment.ReadHistoryFragment
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment

class HistoryTabPageAdapter(
    fm: FragmentManager,
    val tabTitles: List<String>,
) : FragmentLazyPagerAdapter(fm) {

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ReadHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", position)
                    }
                }
            }

            1 -> {
                ShelfHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", position)
                    }
                }
            }

            else -> {
                // This branch runs when tabTitles holds more than two entries, since getCount
                // allows those positions.
                Fragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }
}
