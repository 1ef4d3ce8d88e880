/*
 * Shows the books of one category with filters and paged loading. Sub-categories from the intent
 * become selectable tags in a flow layout, with a "全部" entry at position 0. Selected positions are
 * kept in selectedIds, turned into an id string by updateCategoryIds, and sent by loadFilterBook
 * together with the isEnd and wordCount strings. Every tag change resets page to 1 before loading,
 * while the footer's load-more reuses the current page, which loadFilterBook advances after each
 * non-empty result. Two flexbox lists hold the status and filter tag adapters, and a vertical list
 * holds the books.
 */
package com.jallenia.novel.ui.activity

import android.animation.LayoutTransition
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ClickHelper
import com.jallenia.novel.R
import com.jallenia.novel.bean.CategoryFilterBook
import com.jallenia.novel.bean.SubCategories
import com.jallenia.novel.databinding.ActivityCategoryDetailBinding
import com.jallenia.novel.net.api
import com.jallenia.novel.ui.adapter.CategoryBookAdapter
import com.jallenia.novel.ui.adapter.CategoryTagAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.flow.BlobItem
import com.jallenia.novel.view.weight.flow.LayoutTransitionListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import refresh.RefreshListener
import app.novel.tasks.CategoryLoadCoroutine
import toast.ToastUtils2

/**
 * 分类详情页面
 */
class CategoryDetailActivity : BaseActivity<ActivityCategoryDetailBinding>() {
    companion object {
        /**
         * Position of the "全部" entry that categories prepends; selecting it means no sub-category
         * filter.
         */
        private val DEFAULT_INDEX = 0
    }

    /**
     * Holds positions, not ids. Each one is an index into categories and also a child index of
     * blobsFlowLayout. It holds either DEFAULT_INDEX alone or one or more real sub-category
     * positions, and the handlers put DEFAULT_INDEX back whenever it would become empty.
     */
    private val selectedIds: ArrayList<Int> by lazy {
        ArrayList()
    }

    val pageSize: Int = 20
    /**
     * Next page to request. It is set back to 1 on every tag change and is incremented only after
     * a response that has at least one book.
     */
    var page: Int = 1
    /**
     * Rebuilt by updateCategoryIds. With selected ids 31 and 47 it holds "31,47,", and with only
     * "全部" selected it stays empty.
     */
    val categoryIdsBuffer = StringBuffer()
    /**
     * This class only reads isEnd, and loadFilterBook sends it with every request; it starts
     * empty.
     */
    var isEnd: String = ""


    /**
     * Sent with every book request; it is -1 when the intent lacks the extra.
     */
    val firstCategoryId by lazy {
        intent.getIntExtra("first_category", -1)
    }

    val secondCategoryId by lazy {
        intent.getIntExtra("second_category", -1)
    }

    /**
     * Used only to preselect the tag whose id matches; it is not sent with the request.
     */
    val thirdCategoryId by lazy {
        intent.getIntExtra("third_category", -1)
    }

    private val categoryName by lazy {
        intent.getStringExtra("category_name") ?: ""
    }

    /**
     * Status tags from a string-array resource. The listener gets this activity so that tag clicks
     * can act on it.
     */
    private val firstTagAdapter by lazy {
        val stringArray = resources.getStringArray(R.array.category_detail_status_tags)
        val tagsList = ArrayList<String>()
        tagsList.addAll(stringArray)
        val adapter = CategoryTagAdapter(this@CategoryDetailActivity, tagsList)
        adapter.listener = CategoryDetailStatusListener(this@CategoryDetailActivity)
        adapter
    }
    /**
     * Starts empty; this class only reads it and passes it on as the wordCount parameter.
     */
    var wordCount: String = ""

    private val secondTagAdapter by lazy {
        val stringArray = resources.getStringArray(R.array.category_detail_filter_tags)
        val tagsList = ArrayList<String>()

        tagsList.addAll(stringArray)
        val adapter = CategoryTagAdapter(this@CategoryDetailActivity, tagsList)
        adapter.listener = CategoryDetailFilterListener(this@CategoryDetailActivity)

        adapter
    }

    /**
     * Starts with an empty list. loadFilterBook replaces or extends adapter.books in place and
     * then notifies the adapter.
     */
    private val bookAdapter by lazy {
        val books = ArrayList<CategoryFilterBook>()
        // 初始化适配器
        val adapter = CategoryBookAdapter(
            this,  // 传入 context
            books  // 传入数据列表
        )
        adapter
    }


    /**
     * Lazy, so the "全部" entry with id -1 is inserted only once, at index 0, and the intent's
     * sub-categories shift to positions 1 and up.
     */
    val categories by lazy {
        val tempCategories =
            intent.getParcelableArrayListExtra<SubCategories>("category_data") ?: ArrayList()
        tempCategories.add(0, SubCategories(-1, 0, "全部", "", ArrayList()))
        tempCategories
    }

    override fun getLayoutId(): Int = R.layout.activity_category_detail


    /**
     * Adds one BlobItem per category in list order, so the position a listener receives matches
     * both the categories index and the layout child index. When the intent carries
     * third_category, the tag with that id starts selected, or no tag if none matches; otherwise
     * "全部" starts selected.
     */
    fun setupCategoryTags() {
        for ((index, category) in categories.withIndex()) {

            var tempBlob: BlobItem = BlobItem(this, index)
            tempBlob.text = category.category_name
            if (intent.hasExtra("third_category")) {
                if (category.id == thirdCategoryId) {
                    selectedIds.add(index)
                    tempBlob.select()
                }
            } else {
                if (index == DEFAULT_INDEX) {
                    selectedIds.add(index)
                    tempBlob.select()
                }
            }
            tempBlob.setOnItemCheckListener(object : BlobItem.OnItemCheckListener {
                override fun onItemChecked(position: Int) {
                    // Choosing "全部" drops every other selection and expands the layout.
                    // collapsedCount is reset, hidden tags other than the toggle view are made
                    // visible and dropped from hiddenViews, and a new layout pass is requested.
                    if (position == DEFAULT_INDEX) {
                        // 如果选中的是"全部"，则先取消其他选择
                        for (i in selectedIds) {
                            (binding.blobsFlowLayout[i] as BlobItem).deselect()
                        }
                        selectedIds.clear()
                        selectedIds.add(DEFAULT_INDEX)
                        (binding.blobsFlowLayout[DEFAULT_INDEX] as BlobItem).select()
                        // 重新显示被隐藏的标签
                        val flowLayout = binding.blobsFlowLayout
                        flowLayout.collapsedCount = 0
                        val hiddenViews = flowLayout.hiddenViews
                        for (reference in hiddenViews) {
                            val view = reference.get()
                            if (view != null && view !== flowLayout.toggleView) {
                                view.visibility = View.VISIBLE
                            }
                        }
                        hiddenViews.clear()
                        flowLayout.requestLayout()
                    } else {
                        // A real sub-category replaces "全部" instead of joining it, so the id
                        // string never mixes the two.
                        if (selectedIds.contains(DEFAULT_INDEX)) {
                            // 如果当前有全部选中，先取消全部选中
                            selectedIds.clear()
                            (binding.blobsFlowLayout[DEFAULT_INDEX] as BlobItem).deselect()
                        }
                        selectedIds.add(position)
                    }

                    // Any change rebuilds the id string and restarts at page 1, so the response
                    // replaces the list instead of appending to it.
                    updateCategoryIds(this@CategoryDetailActivity)
                    page = 1
                    loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount)
                }

                override fun selectedCount(): Int {
                    // Shows the limit message once three tags are selected, then returns the
                    // current count to the BlobItem.
                    if (selectedIds.size >= 3) {
                        ToastUtils2.show("最多可选择3个分类")
                    }
                    return selectedIds.size
                }

                override fun onItemRemoved(position: Int) {
                    // 移除选中项
                    (binding.blobsFlowLayout[position] as BlobItem).deselect()
                    // This removes the stored position by value, not by list index. If the list
                    // becomes empty, "全部" is selected again so that something is always selected.
                    selectedIds.remove(position)
                    if (selectedIds.isEmpty()) {
                        // 如果选中的类别为空，重新选中"全部"
                        selectedIds.add(DEFAULT_INDEX)
                        (binding.blobsFlowLayout[DEFAULT_INDEX] as BlobItem).select()
                    }
                    updateCategoryIds(this@CategoryDetailActivity)
                    page = 1
                    loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount)
                }
            })
            binding.blobsFlowLayout.addView(tempBlob)
        }
        val flowLayout = binding.blobsFlowLayout
        flowLayout.singleSelect = true
        // The transition is created only on the first call for this layout; later calls reuse it.
        if (flowLayout.flowTransition == null) {
            val transition = LayoutTransition()
            flowLayout.flowTransition = transition
            transition.addTransitionListener(LayoutTransitionListener(flowLayout))
        }
        flowLayout.setLayoutTransition(flowLayout.flowTransition)
    }

    private fun updateCategoryIds(categoryDetailActivity: CategoryDetailActivity) {
        // Clears first because the buffer is reused between calls. Each real selection adds its id
        // followed by a comma, so the string ends with a comma; DEFAULT_INDEX adds nothing.
        categoryIdsBuffer.delete(0, categoryIdsBuffer.length)
        for (i in categoryDetailActivity.selectedIds) {
            if (i == DEFAULT_INDEX) {
                categoryIdsBuffer.append("")
            } else {
                categoryIdsBuffer.append(categories[i].id)
                categoryIdsBuffer.append(",")
            }

        }
    }


    override fun initData() {
    }

    override fun initView() {
        // The back button closes the page through a debounced click with a 2000 ms window.
        ClickHelper.debouncedClick(2000L, binding.imageView) {
            finish()
        }
        binding.firstTextView.text = categoryName
        // Pull-to-refresh is off. Only load-more fetches further pages, reusing the current
        // filters and the page counter left by the last load.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setRefreshFooter(RefreshListener(this@CategoryDetailActivity))
        binding.smartRefreshLayout.setOnLoadMoreListener { loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount) }

        // categories always contains "全部", so tags are built only when the intent supplied at
        // least one real sub-category.
        if (categories.size > 1) {
            setupCategoryTags()
        }

        val firstRecyclerViewLayoutManager = FlexboxLayoutManager(this)
        firstRecyclerViewLayoutManager.flexDirection = FlexDirection.ROW
        firstRecyclerViewLayoutManager.flexWrap = FlexWrap.WRAP
        // The status tags go into secondRecyclerView, and the filter tags go into
        // firstRecyclerView below.
        binding.secondRecyclerView.layoutManager = firstRecyclerViewLayoutManager
        binding.secondRecyclerView.adapter = firstTagAdapter

        val secondRecyclerViewLayoutManager = FlexboxLayoutManager(this)
        secondRecyclerViewLayoutManager.flexDirection = FlexDirection.ROW
        secondRecyclerViewLayoutManager.flexWrap = FlexWrap.WRAP
        binding.firstRecyclerView.layoutManager = secondRecyclerViewLayoutManager
        binding.firstRecyclerView.adapter = secondTagAdapter

        val bookRecyclerViewLayoutManager = LinearLayoutManager(this)
        bookRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.thirdRecyclerView.layoutManager = bookRecyclerViewLayoutManager
        binding.thirdRecyclerView.adapter = bookAdapter
        binding.secondTextView.isSelected = true
    }

    override fun onPostInit() {
        // When sub-categories were supplied, the first page loads at once with empty filters.
        // Otherwise CategoryLoadCoroutine runs on the IO dispatcher with this activity.
        if (intent.hasExtra("category_data")) {
            loadFilterBook("", "", "")
        } else {
            launch(Dispatchers.IO) { CategoryLoadCoroutine(this@CategoryDetailActivity).load() }
        }


    }

    /**
     * The isEnd and wordCount parameters hide the fields of the same name, so the arguments are
     * what is sent. page is read when the request map is built.
     */
    fun loadFilterBook(
        categoryIds: String,
        isEnd: String,
        wordCount: String
    ) {
        launch(Dispatchers.IO) {
            // runCatching catches any exception from building or sending the request, and only a
            // successful result reaches the UI.
            val result = kotlin.runCatching {
                // 使用 API 接口调用
                val params = hashMapOf(
                    "firstCategoryId" to this@CategoryDetailActivity.firstCategoryId.toString(),
                    "secondCategoryId" to this@CategoryDetailActivity.secondCategoryId.toString(),
                    "categoryIds" to categoryIds,
                    "isEnd" to isEnd,
                    "wordCount" to wordCount,
                    "page" to this@CategoryDetailActivity.page.toString(),
                    "pageSize" to this@CategoryDetailActivity.pageSize.toString()
                )
                api.getBookByCategoryFilter(params)

            }
            if (result.isSuccess) {
                val response = result.getOrThrow()
                // UI updates run on the main dispatcher. The footer closes after every successful
                // call, whatever the response code.
                withContext(Dispatchers.Main) {
                    val refreshLayout = binding.smartRefreshLayout
                    // Closes the footer after what is left of 300 ms since it opened.
                    refreshLayout.finishLoadMore()
                    if (response.code == 200) {
                        // An empty first page shows firstView in place of the list. An empty later
                        // page changes nothing and leaves page as it is, so the next load-more
                        // asks for the same page again.
                        if (response.data.list.isEmpty() && page == 1) {
                            // 处理空数据
                            binding.thirdRecyclerView.visibility = View.GONE
                            binding.firstView.visibility = View.VISIBLE
                        } else if (response.data.list.isNotEmpty()) {
                            binding.thirdRecyclerView.visibility = View.VISIBLE
                            binding.firstView.visibility = View.GONE
                            // Page 1 replaces the list and later pages append to it. For example,
                            // after the first load page becomes 2, and the next load-more requests
                            // page 2 with pageSize 20.
                            if (page == 1) {
                                val books = bookAdapter.books
                                books.clear()
                                books.addAll(response.data.list)
                                bookAdapter.notifyDataSetChanged()
                            } else {
                                bookAdapter.books.addAll(response.data.list)
                                bookAdapter.notifyDataSetChanged()
                            }
                            page++
                        }
                    }
                }
            }
        }

    }

}
