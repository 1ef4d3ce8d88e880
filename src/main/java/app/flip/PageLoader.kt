package app.flip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import app.jallavo.ScrollAnimation
import com.ralteto.booklib.bean.ReadBookInfo
import com.ralteto.booklib.bean.TxtPage
import com.ralteto.booklib.bookpage.PageView
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.NovelBookDataBase
import com.ralteto.booklib.db.ReadHistory
import com.ralteto.booklib.db.ReadHistoryDao
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import pageloader.OnPageChangeListener
import pageloader.PageStyle
import pageloader.ReadSettingManager

/**
 * Splits the current chapter's text into pages that fit the view at the set text size, keeps the
 * neighbouring chapters' pages while turning across chapters, and draws the shown page.
 * Subclasses say where a chapter's text comes from.
 */
abstract class PageLoader(val pageView: PageView) {
    /** One of the STATE_ values: only STATE_FINISH turns pages inside a chapter. */
    var state = STATE_LOADING
    var chaptersReady = false

    /** Set once the book opened at its saved page. */
    var initialized = false
    var chapters = ArrayList<BookChapter>()
    var chapterIndex = 0

    /** The chapter shown before the last chapter change. */
    var chapterIndexBackup = 0
    var bookInfo: ReadBookInfo? = null
    var readHistory: ReadHistory? = null
    val readHistoryDao: ReadHistoryDao by lazy { NovelBookDataBase.getInstance().getBookReadHistoryDao() }
    var listener: PageEventListener? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var loadDisposable: DisposableHandle? = null

    var pages: List<TxtPage>? = null
    var currentPage: TxtPage? = null

    /** The page a turn left, shown again when the turn is undone. */
    var previousPage: TxtPage? = null

    /** Pages of the chapter before, kept by a turn into the next chapter. */
    var backupPages: List<TxtPage>? = null

    /** Pages of the chapter after, kept by a turn back into the previous chapter. */
    var stashedPages: List<TxtPage>? = null
    var batteryLevel = 100
    var visibleHeight = 0
        private set
    private var visibleWidth = 0
    private var displayHeight = 0
    private var openPending = false
    private val metrics = pageView.resources.displayMetrics
    private val marginWidth = (15 * metrics.density).toInt()
    private val marginHeight = (28 * metrics.density).toInt()
    private val settings = ReadSettingManager.getInstance()
    private var pageMode = settings.pageMode
    private var pageStyle = settings.pageStyle
    private var nightMode = settings.isNightMode
    private var bgColor = 0
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }
    private val tipPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * metrics.scaledDensity }

    init {
        applyTextSize(ReadSettingManager.getTextSize())
        applyColors()
    }

    abstract fun openReader(book: BookChapter): BufferedReader?

    abstract fun hasContent(book: BookChapter): Boolean

    /** Takes the chapters from [bookInfo] and opens the book once they are there. */
    abstract fun applyChapters()

    fun setSize(w: Int, h: Int) {
        visibleWidth = w - 2 * marginWidth
        visibleHeight = h - 2 * marginHeight
        displayHeight = h
        pageView.setPageMode(pageMode)
        if (!initialized) {
            pageView.autoPrevPage(false)
            if (openPending) startInitial()
        } else {
            resplit()
            pageView.autoPrevPage(false)
        }
    }

    /** Opens the current chapter: at the saved page the first time, later at its first page. */
    fun startInitial() {
        openPending = true
        if (visibleWidth <= 0) return
        backupPages = null
        stashedPages = null
        currentPage = when {
            !chaptersReady -> TxtPage().also { state = STATE_LOADING }
            chapters.isEmpty() -> TxtPage().also { state = STATE_CATEGORY_EMPTY }
            !preloadCurrent() -> TxtPage()
            initialized -> pageAt(0)
            else -> pageAt(min(readHistory?.page ?: 0, pages!!.size - 1)).also { initialized = true }
        }
        previousPage = currentPage
        pageView.autoPrevPage(false)
    }

    open fun preloadCurrent(): Boolean {
        openPages(null)
        return pages != null
    }

    /** Moves to the next chapter, reusing its kept pages. */
    open fun preloadNext(): Boolean {
        chapterIndexBackup = chapterIndex
        chapterIndex++
        backupPages = pages
        openPages(stashedPages)
        stashedPages = null
        return pages != null
    }

    /** Moves to the previous chapter, reusing its kept pages. */
    open fun preloadPrevious(): Boolean {
        chapterIndexBackup = chapterIndex
        chapterIndex--
        stashedPages = pages
        openPages(backupPages)
        backupPages = null
        return pages != null
    }

    private fun openPages(kept: List<TxtPage>?) {
        pages = kept ?: loadPages(chapterIndex)
        prepareSwap()
    }

    /** Called when the shown chapter changed. */
    fun prepareSwap() {
        if (pages != null) state = STATE_FINISH
        (listener as? OnPageChangeListener)?.onChapterChange(chapterIndex)
    }

    fun lastPage(): TxtPage = pageAt((pages?.size ?: 0) - 1)

    /** The chapter's page at [pos]; a page that is there is told to the listener as the one now shown. */
    fun pageAt(pos: Int): TxtPage = pages?.getOrNull(pos)?.also { listener?.onPageChanged(pos) } ?: TxtPage()

    /** The chapter's pages, or null while its text is missing (state STATE_LOADING). */
    private fun loadPages(index: Int): List<TxtPage>? {
        val chapter = chapters.getOrNull(index) ?: return null
        if (!hasContent(chapter)) {
            state = STATE_LOADING
            return null
        }
        val list = openReader(chapter)?.use { split(chapter, it) }
        state = if (list == null) STATE_ERROR else STATE_FINISH
        return list?.ifEmpty { listOf(TxtPage(0, chapter.chapterName, 0, emptyList())) }
    }

    /**
     * Lays the title and the paragraphs out in lines that fit the text width, and the lines in pages
     * that fit the text height. Each line takes 1.5 times its text size, and a paragraph half a size
     * more; its last line ends with "\n".
     */
    private fun split(chapter: BookChapter, reader: BufferedReader): List<TxtPage> {
        val result = ArrayList<TxtPage>()
        val lines = ArrayList<String>()
        var titleLines = 0
        var left = visibleHeight.toFloat()
        fun flush() {
            result.add(TxtPage(result.size, chapter.chapterName, titleLines, ArrayList(lines)))
            lines.clear()
            titleLines = 0
            left = visibleHeight.toFloat()
        }
        val title = listOfNotNull(chapter.chapterName?.trim()?.ifEmpty { null }).map { it to true }
        val text = reader.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.map { "\u3000\u3000$it" to false }
        for ((paragraph, isTitle) in title.asSequence() + text) {
            val paint = if (isTitle) titlePaint else textPaint
            val size = paint.textSize
            var rest = paragraph
            while (rest.isNotEmpty()) {
                if (left < size) flush()
                val n = paint.breakText(rest, true, visibleWidth.toFloat(), null).coerceAtLeast(1)
                val line = rest.substring(0, n)
                rest = rest.substring(n)
                lines.add(if (rest.isEmpty()) "$line\n" else line)
                if (isTitle) titleLines++
                left -= size * 1.5f
            }
            left -= size / 2
        }
        if (lines.isNotEmpty()) flush()
        return result
    }

    /** Splits the current chapter again (new size or text size), staying near the same page. */
    private fun resplit() {
        backupPages = null
        stashedPages = null
        if (!chaptersReady || state != STATE_FINISH) return
        val pos = currentPage?.position ?: 0
        pages = loadPages(chapterIndex)
        currentPage = pageAt(min(pos, (pages?.size ?: 1) - 1))
    }

    /**
     * Draws the shown page into [bitmap]. In scroll mode the page view's background bitmap gets the
     * background and tips, and [keepPosition] (a clock or battery update) leaves the text alone.
     */
    fun updateNext(bitmap: Bitmap, keepPosition: Boolean) {
        val scroll = pageView.pageAnim is ScrollAnimation
        if (scroll) pageView.bgBitmap?.let { drawFrame(Canvas(it)) }
        if (!scroll || !keepPosition) {
            val canvas = Canvas(bitmap)
            if (scroll) canvas.drawColor(bgColor) else drawFrame(canvas)
            drawText(canvas, if (scroll) 0 else marginHeight)
        }
        pageView.invalidate()
    }

    private fun drawFrame(canvas: Canvas) {
        canvas.drawColor(bgColor)
        val tipSize = tipPaint.textSize
        val title = currentPage?.title ?: chapters.getOrNull(chapterIndex)?.chapterName
        canvas.drawText(title.orEmpty(), marginWidth.toFloat(), marginHeight - tipSize / 2, tipPaint)
        val bottom = displayHeight - marginHeight / 2 + tipSize / 2
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        canvas.drawText("$batteryLevel%  $time", marginWidth.toFloat(), bottom, tipPaint)
        if (state == STATE_FINISH) {
            val progress = "${(currentPage?.position ?: 0) + 1}/${pages?.size ?: 1}"
            val right = canvas.width - marginWidth - tipPaint.measureText(progress)
            canvas.drawText(progress, right, bottom, tipPaint)
        }
    }

    private fun drawText(canvas: Canvas, top: Int) {
        if (state != STATE_FINISH) {
            val tip = when (state) {
                STATE_ERROR -> "加载失败"
                STATE_CATEGORY_EMPTY -> "目录列表为空"
                else -> "正在拼命加载中..."
            }
            val x = (canvas.width - textPaint.measureText(tip)) / 2
            canvas.drawText(tip, x, top + visibleHeight / 2f, textPaint)
            return
        }
        val page = currentPage ?: return
        var y = top.toFloat()
        page.lines.orEmpty().forEachIndexed { i, line ->
            val paint = if (i < (page.titleLines ?: 0)) titlePaint else textPaint
            y += paint.textSize
            canvas.drawText(line.trimEnd('\n'), marginWidth.toFloat(), y, paint)
            y += paint.textSize / 2
            if (line.endsWith("\n")) y += paint.textSize / 2
        }
    }

    private fun applyTextSize(size: Int) {
        textPaint.textSize = size.toFloat()
        titlePaint.textSize = size * 1.2f
    }

    private fun applyColors() {
        val style = if (nightMode) PageStyle.NIGHT else pageStyle
        bgColor = style.bgColor
        listOf(textPaint, titlePaint, tipPaint).forEach { it.color = style.fontColor }
        pageView.setBgColor(bgColor)
    }

    fun setPageMode(mode: PageMode) {
        pageMode = mode
        settings.pageMode = mode
        pageView.setPageMode(mode)
        pageView.autoPrevPage(false)
    }

    fun setPageStyle(style: PageStyle) {
        pageStyle = style
        settings.pageStyle = style
        applyColors()
        pageView.autoPrevPage(false)
    }

    fun setNightMode(night: Boolean) {
        nightMode = night
        settings.isNightMode = night
        applyColors()
        pageView.autoPrevPage(false)
    }

    fun setTextSize(size: Int) {
        applyTextSize(size)
        settings.setTextSize(size)
        resplit()
        pageView.autoPrevPage(false)
    }

    // The names the reading screen and its listeners give the same state and calls.
    var isChapterListPrepare by this::chaptersReady
    var pageChangeListener: OnPageChangeListener?
        get() = listener as? OnPageChangeListener
        set(value) { listener = value }
    var chapterPos by this::chapterIndex
    var currentChapterIndex by this::chapterIndex
    var chapterPosition by this::chapterIndex
    var pageIndex by this::chapterIndex
    var seekProgress by this::chapterIndex
    var currentChapter by this::chapterIndexBackup
    var readBookInfo by this::bookInfo
    var chapterList by this::chapters
    var pageList by this::pages
    var prePageList by this::backupPages
    var nextPageList by this::stashedPages
    var preloadedPages by this::stashedPages
    var seekJob by this::stashedPages
    var seekTask by this::currentPage
    var disposable by this::loadDisposable
    var seekDisposable by this::loadDisposable
    val pageEvents = PageEvents { pageView.autoPrevPage(it) }
    fun setMode(mode: PageMode) = setPageMode(mode)
    fun setBackground(style: PageStyle) = setPageStyle(style)
    fun setReadBackground(style: PageStyle) = setPageStyle(style)
    fun setOption(night: Boolean) = setNightMode(night)
    fun hasPage() = preloadPrevious()
    fun getPage(pos: Int) = pageAt(pos)
    fun loadChapter() = applyChapters()

    fun interface PageEvents {
        fun onUpdate(keepPosition: Boolean)
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_FINISH = 2
        const val STATE_ERROR = 3
        const val STATE_CATEGORY_EMPTY = 7

        /** Opens the loader's current chapter again, after its position was set. */
        fun loadCurrentChapter(loader: PageLoader) = loader.startInitial()

        fun finishSeek(loader: PageLoader) = loader.startInitial()
    }
}
