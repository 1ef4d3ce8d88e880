/*
 * Shows history on two tabs, 浏览历史 and 阅读历史, whose pages come from HistoryManageTabPageAdapter over
 * the activity's fragment manager. The tab strip is bound to that pager, and the back button is
 * given a NavClickHandler; initData loads nothing.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityHistoryManageBinding
import com.jallenia.novel.ui.adapter.HistoryManageTabPageAdapter
import com.jallenia.novel.ui.base.BaseActivity
import app.novel.tasks.NavClickHandler

class HistoryManageActivity : BaseActivity<ActivityHistoryManageBinding>() {

    override fun getLayoutId() = R.layout.activity_history_manage

    override fun initData() {}

    override fun initView() {
        binding.contentPager.adapter = HistoryManageTabPageAdapter(
            supportFragmentManager,
            listOf("浏览历史", "阅读历史")
        )
        binding.tabLayout.setViewPager(binding.contentPager)

        binding.backButton.setOnClickListener(
            NavClickHandler(
                this,
                2
            )
        )
    }

}
