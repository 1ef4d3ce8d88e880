/*
 * Ties one BookShelfFragment to a refresh layout's pull gesture, passing that fragment along on
 * every pull.
 */
package app.shelf

import com.jallenia.novel.ui.fragment.BookShelfFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** The shelf's pull-to-refresh listener: hands the pull to [onShelfRefresh]. */
class UiEventListener(private val fragment: BookShelfFragment) : OnRefreshListener {
    /**
     * The cast only holds while this listener is set on a SmartRefreshLayout; any other
     * RefreshLayout throws ClassCastException.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) = onShelfRefresh(fragment, refreshLayout as SmartRefreshLayout)
}
