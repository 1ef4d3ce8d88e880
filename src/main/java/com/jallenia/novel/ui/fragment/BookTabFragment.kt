/*
 * Loads one store tab's book list page by page, with pull-to-refresh restarting at page 1 and
 * load-more asking for the next page. initView connects the refresh layout's callbacks and the
 * recycler view to the shared adapter, and onFirstResume starts the first load. loadBookData
 * builds the query on the IO dispatcher, then on the main thread closes the loading indicator and
 * fills adapter.books. The page counter is shared by every caller and only advances after an
 * accepted response. A ChangeReadPerfEvent delivered through EventBus removes position 1 and
 * reloads from page 1.
 */
package com.jallenia.novel.ui.fragment

import refresh.RefreshListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookData
import com.jallenia.novel.databinding.FragmentBookTabBinding
import com.jallenia.novel.event.ChangeReadPerfEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.adapter.StoreTabPageAdapter
import com.jallenia.novel.ui.base.BaseFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.SpUtils

class BookTabFragment : BaseFragment<FragmentBookTabBinding>() {
    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when the
     * arguments bundle itself is null.
     */
    private val type: Int by lazy {
        arguments?.getInt("type") ?: 1
    }

    val adapter: StoreTabPageAdapter by lazy {
        StoreTabPageAdapter(requireContext(), ArrayList(), lifecycle).apply {
            genderListener = BookTabClickListener(this@BookTabFragment)
        }
    }
    /**
     * Next page to request: refresh and refreshData reset it to 1. After the first page is
     * accepted it becomes 2, so load-more then asks for page 2.
     */
    var page :Int = 1
    private val pageSize:Int = 20

    override fun initView() {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext(), null))
        mBinding.refreshLayout.setRefreshFooter(RefreshListener(requireContext()))
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadBookData()
        }
        // Load-more leaves page unchanged, so it requests whatever page currently holds.
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadBookData()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }

        mBinding.recyclerView.adapter = adapter

    }

    override fun initData() {

    }

    override fun onFirstResume() {
        loadBookData()
    }
    override fun isEventBusRequired(): Boolean {
        return true
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    fun loadBookData() {
        // Captured before launching so the request and the reply handling use the page from call
        // time, even if page changes while the request is running.
        val requestPage = page
        launch(Dispatchers.IO) {
            // 1. 请求接口 API 拿数据
            val response = runCatching {
                val queryMap = HashMap<String, String>()
                queryMap["type"] = type.toString()
                queryMap["pageSize"] = pageSize.toString()
                queryMap["page"] = requestPage.toString()
                if (type == 1) {
                    // A missing or non-Int stored like_type counts as 0, and only type 1 sends the
                    // stored preference.
                    val likeType = SpUtils.getValue(0, "like_type") as? Int ?: 0
                    queryMap["readingLike"] = likeType.toString()
                } else {
                    queryMap["readingLike"] = 0.toString()
                }
                getApi().getStoreBookList(queryMap)
            }.getOrNull()
            // 2. 切换到主线程展示数据
            withContext(Dispatchers.Main) {
                // requestPage holds the page just requested, so it picks which loading indicator
                // to close, also when no response arrived.
                if(requestPage == 1){
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    mBinding.refreshLayout.finishLoadMore()
                }
                response?.let {
                    // A reply is dropped if page moved on meanwhile; for example, a refresh resets
                    // page to 1 while a page-3 load is running, and the page-3 reply (3 ≠ 1) is
                    // ignored.
                    if (it.code == 200 && requestPage == page) {
                        if (requestPage == 1) {
                            val bookList = it.data.bookList
                            // 读取喜欢类型，为 0 时在列表中额外插入一项
                            val showLikeTips = if (type == 1) {
                                val likeType = SpUtils.getValue(0, "like_type") as? Int ?: 0
                                likeType == 0
                            } else {
                                false
                            }
                            // Example: with banner items and like_type 0, books[0] is BookData(0),
                            // books[1] is BookData(6), and the fetched books start at index 2.
                            adapter.books.clear()
                            if (adapter.bannerItems.isNotEmpty()) {
                                adapter.books.add(BookData(0))
                            }
                            if (showLikeTips) {
                                adapter.books.add(BookData(6))
                            }
                            adapter.books.addAll(bookList)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.books.addAll(it.data.bookList)
                            adapter.notifyDataSetChanged()
                        }
                        // Incremented only after an accepted reply, so a failed load-more requests
                        // the same page next time.
                        page++

                    }
                }
            }
        }
    }

    /**
     * Removes position 1, which holds BookData(6) when the first page was built with banner items
     * and the tip. If the list is too short, removeAt throws, the exception is printed, and the
     * reload from page 1 still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: ChangeReadPerfEvent) {

        try {
            adapter.books.removeAt(1)
            adapter.notifyItemRemoved(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        page = 1
        loadBookData()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_book_tab
    }
}
