/*
 * Backs a tabbed pager with one page per title, each page a HistoryManageFragment that receives
 * its tab index.
 */
package com.jallenia.novel.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.ui.base.FragmentLazyPagerAdapter
import com.jallenia.novel.ui.fragment.HistoryManageFragment

class HistoryManageTabPageAdapter(fm: FragmentManager, private val titles: List<String>) : FragmentLazyPagerAdapter(fm) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment {
        val fragment = HistoryManageFragment()
        val bundle = Bundle()
        // The tab index is stored under "type": tab 0 gets 0, tab 1 gets 1, and so on. The order
        // of titles therefore decides which type each page is given.
        bundle.putInt("type", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
