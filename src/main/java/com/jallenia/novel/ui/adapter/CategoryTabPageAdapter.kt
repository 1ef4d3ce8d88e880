/*
 * Feeds a fragment pager with one tab per category group. The tab title is the group's name, and
 * the page is a CategoryPageFragment that receives the group's subcategories as arguments.
 */
package com.jallenia.novel.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.bean.IndexCategoryData
import com.jallenia.novel.bean.SubCategories
import com.jallenia.novel.ui.base.FragmentLazyPagerAdapter
import com.jallenia.novel.ui.fragment.CategoryPageFragment

class CategoryTabPageAdapter(
    manager: FragmentManager,
    val list: List<IndexCategoryData>
) : FragmentLazyPagerAdapter(manager) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        // putParcelableArrayList needs an ArrayList. If subCategories holds some other List
        // implementation, this cast throws ClassCastException.
        val categoryData = list[position].subCategories as ArrayList<SubCategories>
        val fragment = CategoryPageFragment()
        val bundle = Bundle()
        // The subcategories travel in the fragment's argument Bundle under the key category_data.
        // This lets the fragment be recreated from its arguments alone.
        bundle.putParcelableArrayList("category_data", categoryData)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return list[position].category_name
    }
}
