/*
 * Shows an empty layout and closes itself half a second later, using a coroutine launched from
 * initView.
 */
package com.jallenia.novel.ui.activity

import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityEmptyBinding
import com.jallenia.novel.ui.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmptyActivity:BaseActivity<ActivityEmptyBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_empty

    override fun initData() {
    }

    override fun initView() {
       // The delay runs on the activity's own coroutine scope and then calls finish.
       launch {
            delay(500)
            finish()
        }
    }
}
