package app.shelf

import com.jallenia.novel.ui.fragment.BookShelfFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Pull-to-refresh handler of the book shelf: reloads the shelf and ends the refresh. */
fun onShelfRefresh(fragment: BookShelfFragment, layout: SmartRefreshLayout) {
    fragment.bookViewModel.getBookGroup()
    // Runs right after the reload call returns.
    layout.finishRefresh()
}
