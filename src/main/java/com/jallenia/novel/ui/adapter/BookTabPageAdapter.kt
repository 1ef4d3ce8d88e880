package com.jallenia.novel.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.ui.base.FragmentLazyPagerAdapter
import com.jallenia.novel.ui.fragment.BookTabFragment

/** The book store's four tabs (精选, 男生, 女生, 新书): a BookTabFragment each, with list type 1 to 4. */
class BookTabPageAdapter(manager: FragmentManager) : FragmentLazyPagerAdapter(manager) {
    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment =
        BookTabFragment().apply { arguments = Bundle().apply { putInt("type", position + 1) } }
}
