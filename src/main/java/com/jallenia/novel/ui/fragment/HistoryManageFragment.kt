/*
 * Shows a vertical list backed by a HistoryManageAdapter built from the context alone, and
 * initView sets up both the layout manager and the adapter.
 */
package com.jallenia.novel.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.databinding.FragmentHistoryManageBinding
import com.jallenia.novel.ui.adapter.HistoryManageAdapter
import com.jallenia.novel.ui.base.BaseFragment

class HistoryManageFragment : BaseFragment<FragmentHistoryManageBinding>() {



    override fun initView() {
        // 设置RecyclerView
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = HistoryManageAdapter(requireContext())
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_manage
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The value is DEFAULT_VALUE (0) both when the key is absent and when there is no arguments
     * bundle.
     */
    private val type: Int by lazy {
        arguments?.getInt("type", DEFAULT_VALUE) ?: DEFAULT_VALUE
    }
}
