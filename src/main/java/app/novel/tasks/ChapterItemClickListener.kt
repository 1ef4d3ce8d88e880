/*
 * Handles taps in the reader's chapter drawer: a chapter row and a bookmark child both end in open
 * with a chapter position.
 */
package app.novel.tasks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import listener.ItemClickListener
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.jallenia.novel.ui.adapter.GroupedListAdapter
import app.flip.PageLoader

/**
 * Closes the chapter drawer (and the menu overlay if shown), then moves the
 * page loader to the clicked chapter and reloads it.
 */
class ChapterItemClickListener(
    private val activity: ReadBookActivity
) : ItemClickListener, GroupedRecyclerViewAdapter.OnChildClickListener {
    /**
     * The tapped row's index picks the drawer chapter, and that chapter's own position field is
     * what the loader uses.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        open(activity.drawerChapters[position].position)

    /** A bookmark: opens the mark's chapter. */
    override fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int) =
        open((adapter as GroupedListAdapter).groups[groupPosition].children[childPosition].chapterPos)

    private fun open(chapterPosition: Int) {
        activity.dataBinding.drawerLayout.close()
        if (activity.menuOverlayShown) {
            activity.toggleOverlay()
        }
        val pageLoader = activity.pageLoader
        if (pageLoader != null) {
            pageLoader.chapterPosition = chapterPosition
            // Clearing the current page, cancelling any running load and dropping preloaded pages
            // keep the old chapter's pages from showing after the reload; with no page loader,
            // only the drawer and overlay change.
            pageLoader.currentPage = null
            pageLoader.loadDisposable?.dispose()
            pageLoader.preloadedPages = null
            PageLoader.loadCurrentChapter(pageLoader)
        }
    }
}
