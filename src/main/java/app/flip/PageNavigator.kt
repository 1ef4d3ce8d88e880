/*
 * Turns pages back and forward on a PageView's loader, and can undo the last turn. Each turn
 * passes the same readiness gate, then either moves within the loaded pages list or crosses into
 * the neighboring chapter through the loader's preload calls. Every turn keeps the page it left in
 * previousPage and swaps the view's bitmaps. Rollback uses chapterIndexBackup together with
 * backupPages and stashedPages to swap a whole chapter's page list back instead of reloading it.
 */
package app.flip

import app.jallavo.PageTurner
import com.ralteto.booklib.bean.TxtPage
import com.ralteto.booklib.bookpage.PageView

/**
 * 页面翻页器，管理页面翻页逻辑和状态
 * Manages page-turn navigation state and logic.
 *
 * previous/next page, rollback navigation with chapter boundary handling
 * 上一页/下一页、回退导航以及章节边界处理
 */
class PageNavigator(private val view: PageView) : PageTurner {

    /**
     * Turns back one page and returns true if the current page changed; a missing loader or a
     * closed gate returns false, with the touch listener already paused.
     */
    override fun movePrevious(): Boolean {
        view.touchListener?.pause()

        val loader = view.pageLoader ?: return false

        // states 5 and 6 block page turns; STATE_ERROR is reset to STATE_LOADING before turning
        val state = loader.state
        val canTurn = if (!loader.chaptersReady
            || state == 6 || state == 5) {
            false
        } else {
            // After this reset the state is no longer STATE_FINISH, so the when below goes
            // straight to the previous-chapter branch.
            if (state == PageLoader.STATE_ERROR) {
                loader.state = PageLoader.STATE_LOADING
            }
            true
        }
        if (!canTurn) return false

        val loaderState = loader.state
        val loaderView = loader.pageView
        return when (loaderState) {
            PageLoader.STATE_FINISH -> {
                // A null current page makes both values -1 and forces the chapter branch.
                // Otherwise position 3 gives index 2, and the listener hears 2 before page 2 is
                // fetched.
                val prevIndex = (loader.currentPage?.position ?: 0) - 1
                val currentPos = loader.currentPage?.position ?: -1
                val prevPage: TxtPage? = if (currentPos != -1 && prevIndex >= 0) {
                    loader.listener?.onPageChanged(prevIndex)
                    loader.pages?.get(prevIndex)
                } else null
                if (prevPage != null) {
                    loader.previousPage = loader.currentPage
                    loader.currentPage = prevPage
                    loaderView.swapPageBitmaps()
                    true
                } else {
                    // On the first chapter there is nothing before page 0, so the turn is refused.
                    if (loader.chapterIndex - 1 < 0) false
                    else {
                        loader.previousPage = loader.currentPage
                        // If the previous chapter fails to load, a blank TxtPage is shown instead
                        // of the old page.
                        loader.currentPage = if (loader.preloadPrevious()) loader.lastPage() else TxtPage()
                        loaderView.swapPageBitmaps()
                        true
                    }
                }
            }

            else -> {
                if (loader.chapterIndex - 1 < 0) false
                else {
                    loader.previousPage = loader.currentPage
                    loader.currentPage = if (loader.preloadPrevious()) loader.lastPage() else TxtPage()
                    loaderView.swapPageBitmaps()
                    true
                }
            }
        }

    }

    /**
     * Undoes the last turn. Position 0 with chapterIndex above the backup means the turn crossed
     * forward into a new chapter; the last page with chapterIndex below the backup means it
     * crossed back.
     */
    override fun rollbackPage() {
        view.touchListener?.cancel()

        val loader = view.pageLoader ?: return
        if ((loader.currentPage?.position ?: 0) == 0) {
            val index = loader.chapterIndex
            val backupIndex = loader.chapterIndexBackup
            if (index > backupIndex) {
                val backup = loader.backupPages
                if (backup != null) {
                    // Swapping the two indexes and parking the current list in stashedPages lets a
                    // later rollback go forward again without reloading. For example, index 4 and
                    // backup 3 become 3 and 4, and chapter 3 reopens on its last page.
                    loader.chapterIndexBackup = index
                    loader.chapterIndex = backupIndex

                    loader.stashedPages = loader.pages
                    loader.pages = backup
                    loader.backupPages = null
                    loader.prepareSwap()

                    loader.currentPage = loader.lastPage()
                    loader.previousPage = null
                    return
                }
                // With no cached list, the previous chapter is loaded again and opens on its last
                // page, or on a blank page if loading fails.
                loader.currentPage = if (loader.preloadPrevious()) loader.lastPage() else TxtPage()
                return
            }
        }
        // Unless the current page is the chapter's last one while chapterIndex sits below the
        // backup, the turn stayed inside a chapter and previousPage is simply restored.
        if (loader.pages != null
            && ((loader.currentPage?.position ?: 0) != (loader.pages?.size ?: 0) - 1
                || loader.chapterIndex >= loader.chapterIndexBackup)) {
            loader.currentPage = loader.previousPage
            return
        }
        val stash = loader.stashedPages
        // A stashed list means the backward crossing can be reversed by swapping the lists back,
        // reopening that chapter at page 0.
        if (stash != null) {
            val idx: Int = loader.chapterIndexBackup
            loader.chapterIndexBackup = loader.chapterIndex
            loader.chapterIndex = idx

            loader.backupPages = loader.pages
            loader.pages = stash
            loader.stashedPages = null
            loader.prepareSwap()

            loader.currentPage = loader.pageAt(0)
            loader.previousPage = null
        } else {
            loader.currentPage = if (loader.preloadNext()) loader.pageAt(0) else TxtPage()
        }
    }

    /**
     * Turns forward one page in the same way as movePrevious and returns true if the current page
     * changed.
     */
    override fun hasNext(): Boolean {

        view.touchListener?.resume()

        val reader = view.pageLoader ?: return false

        // states 5 and 6 block page turns; STATE_ERROR is reset to STATE_LOADING before turning
        val loaderState = reader.state
        val isReady = if (!reader.chaptersReady ||
            loaderState == 6
            || loaderState == 5) {
            false
        } else {
            if (loaderState == PageLoader.STATE_ERROR) {
                reader.state = PageLoader.STATE_LOADING
            }
            true
        }
        if (!isReady) return false

        val readerState = reader.state
        val readerView = reader.pageView
        return when (readerState) {
            PageLoader.STATE_FINISH -> {
                val pagePos = reader.currentPage?.position ?: 0
                val nextIndex = pagePos + 1
                // With 10 pages, position 8 moves to page 9, while position 9 gives index 10,
                // which is out of range, so the next chapter is tried. A null current page counts
                // as position 0.
                val nextPage: TxtPage? = if (nextIndex < (reader.pages?.size ?: 0)) {
                    reader.listener?.onPageChanged(nextIndex)
                    reader.pages?.get(nextIndex)
                } else null
                if (nextPage != null) {
                    reader.previousPage = reader.currentPage
                    reader.currentPage = nextPage
                    readerView.swapPageBitmaps()
                    true
                } else {
                    if (reader.chapterIndex + 1 < reader.chapters.size) {
                        reader.previousPage = reader.currentPage
                        reader.currentPage = if (reader.preloadNext()) reader.pageAt(0) else TxtPage()
                        readerView.swapPageBitmaps()
                        true
                    } else false
                }
            }

            else -> {
                if (reader.chapterIndex + 1 < reader.chapters.size) {
                    reader.previousPage = reader.currentPage
                    reader.currentPage = if (reader.preloadNext()) reader.pageAt(0) else TxtPage()
                    readerView.swapPageBitmaps()
                    true
                } else false
            }
        }
    }
}
