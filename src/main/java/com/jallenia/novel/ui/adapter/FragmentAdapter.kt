/*
 * Serves ViewPager2 a fixed set of fragments with caller-chosen stable ids. addFragment appends
 * the fragment but stores the id under the given position, so positions must be passed as 0, 1, 2
 * in call order. For example, registering ids 10 and 20 at positions 0 and 1 makes getItemId(1)
 * return 20 and containsItem(20) return true. A position with no stored id makes getItemId throw.
 */
package com.jallenia.novel.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.novel.ui.base.BaseFragment

class FragmentAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()
    private val fragmentIds = HashMap<Int, Long>()

    fun addFragment(fragment: BaseFragment<*>, position: Int, id: Long) {
        fragmentIds[position] = id
        fragments.add(fragment)
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentIds.containsValue(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragmentIds.get(position)!!
    }
}
