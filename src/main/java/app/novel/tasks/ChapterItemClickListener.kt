package app.novel.tasks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import listener.ItemClickListener
import app.flip.PageLoader

/**
 * Closes the chapter drawer (and the menu overlay if shown), then moves the
 * page loader to the clicked chapter and reloads it.
 */
class ChapterItemClickListener(
    private val activity: ReadBookActivity
) : ItemClickListener, GroupedRecyclerViewAdapter.e_2 {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.dataBinding.drawerLayout.close()
        if (activity.menuOverlayShown) {
            activity.toggleOverlay()
        }
        // position indexes the activity's chapter list. The item's own position field is what the
        // loader receives.
        val chapterPosition = activity.getChapterList()[position].position
        val pageLoader = activity.pageLoader
        // Without a page loader, only the drawer and overlay change.
        if (pageLoader != null) {
            pageLoader.chapterPosition = chapterPosition
            // Clears the current page, cancels any running load and drops preloaded pages before
            // loading the chosen chapter.
            pageLoader.currentPage = null
            pageLoader.loadDisposable?.dispose()
            pageLoader.preloadedPages = null
            PageLoader.loadCurrentChapter(pageLoader)
        }
    }
}
