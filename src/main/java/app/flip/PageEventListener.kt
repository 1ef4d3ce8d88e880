package app.flip

import com.ralteto.booklib.db.BookChapter

/**
 * 页面事件监听器，接收页码变化和章节加载的回调
 * Listener for page and chapter events during reading.
 */
interface PageEventListener {
    
    fun onPageChanged(pos: Int)

    fun onPageProgress(pos: Int)

    fun onChaptersLoaded(chapters: ArrayList<BookChapter>)

    /**
     * Receives only chapters that still have no content, and never an empty list.
     */
    fun onPreloadRequired(chapters: ArrayList<BookChapter>)

    fun onPageSettled()
}
