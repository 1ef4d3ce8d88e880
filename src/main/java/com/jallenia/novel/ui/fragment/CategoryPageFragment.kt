/*
 * Displays the category pages passed under "category_data" as a two-column vertical grid. A
 * CategoryContentAdapter is attached only when that list is present, so no adapter is set when
 * there are no arguments or the key is absent.
 */
package com.jallenia.novel.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookCategoryPage
import com.jallenia.novel.databinding.FragmentCategoryPageBinding
import com.jallenia.novel.ui.adapter.CategoryContentAdapter
import com.jallenia.novel.ui.base.BaseFragment

class CategoryPageFragment : BaseFragment<FragmentCategoryPageBinding>() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Read once on first access; it is null when there are no arguments or no list under the key.
     */
    private val categoryData: ArrayList<BookCategoryPage>? by lazy {
        arguments?.getParcelableArrayList(
            "category_data"
        )
    }

    override fun initView() {
        // 设置RecyclerView
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        categoryData?.let {
            mBinding.recyclerView.adapter = CategoryContentAdapter(requireContext(), it)
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_page
    }
}
