/*
 * Fragment using the fragment_main layout with EventBus enabled. initView reads the int under
 * TYPE_KEY, defaulting to -1, only when arguments are present.
 */
package com.jallenia.novel.ui.fragment

import com.jallenia.novel.R
import com.jallenia.novel.databinding.FragmentMainBinding
import com.jallenia.novel.ui.base.BaseFragment

class MainFragment : BaseFragment<FragmentMainBinding>() {

    override fun initView() {
        // 如果有参数，可以获取
        if (arguments != null) {
            requireArguments().getInt("TYPE_KEY", -1)
        }
    }

    override fun initData() {

    }

    override fun onFirstResume() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_main
    override fun isEventBusRequired(): Boolean {
        return true
    }
}
