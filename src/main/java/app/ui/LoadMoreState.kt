package app.ui

import app.loadmore.DefaultLoadMoreViewBinder
import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreState(val adapter: BaseQuickAdapter<*, *>) {
    // 2 while a load is running; a click retries from 1 or 3
    var loadState = 1
    /**
     * Shared binder from LoadMoreDefaults, not one per state.
     */
    val loadMoreView: DefaultLoadMoreViewBinder = LoadMoreDefaults.getDefaultView()
    val loadMoreEnabled = true


}
