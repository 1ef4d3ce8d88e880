/*
 * Binds activity_store_category through BaseActivity. initData and initView are empty, so the
 * screen shows its layout with no added behaviour.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityStoreCategoryBinding
import com.jallenia.novel.ui.base.BaseActivity

class StoreCategoryActivity : BaseActivity<ActivityStoreCategoryBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_store_category

    override fun initData() {
    }

    override fun initView() {
    }

}
