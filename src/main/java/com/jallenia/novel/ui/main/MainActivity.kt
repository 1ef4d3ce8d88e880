package com.jallenia.novel.ui.main

import androidx.viewpager2.widget.ViewPager2
import app.main.onMainNavigationItemSelected
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityMainBinding
import com.jallenia.novel.event.AddBookEvent
import com.jallenia.novel.ui.adapter.FragmentAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.ui.fragment.BookCategoryFragment
import com.jallenia.novel.ui.fragment.BookShelfFragment
import com.jallenia.novel.ui.fragment.BookStoreFragment
import com.jallenia.novel.ui.fragment.MineFragment
import com.jallenia.novel.ui.fragment.RewardFragment
import com.jallenia.novel.viewmodel.TabSwitchInsertAdViewModel
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The main screen: five pages in a pager, switched by the bottom navigation; the book store opens first. */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val tabSwitchInsertAdViewModel: TabSwitchInsertAdViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        val adapter = FragmentAdapter(this)
        listOf(BookShelfFragment(), BookStoreFragment(), RewardFragment(), BookCategoryFragment(), MineFragment())
            .forEachIndexed { index, fragment -> adapter.addFragment(fragment, index, index.toLong()) }
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.offscreenPageLimit = 4
        mDataBinding.viewPager.adapter = adapter
        mDataBinding.bottomNavigation.setOnItemSelectedListener { onMainNavigationItemSelected(this, it) }
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mDataBinding.bottomNavigation.menu.getItem(position).isChecked = true
                // Each tab shows the tab-switch interstitial once until the app comes back to the foreground.
                val model = tabSwitchInsertAdViewModel
                if (position != model.currentTabIndex && !model.insertAdShown.get(position, false)) {
                    model.insertAdShown.put(position, true)
                    showAdWithDefaults(this@MainActivity)
                }
                model.currentTabIndex = position
            }
        })
        mDataBinding.viewPager.setCurrentItem(tabSwitchInsertAdViewModel.currentTabIndex, false)
    }

    override fun initData() {}

    /** The shelf's "add book" tile (and book management's) leads to the book store. */
    @Subscribe
    fun addBook(event: AddBookEvent) {
        mDataBinding.viewPager.setCurrentItem(1, false)
    }
}
