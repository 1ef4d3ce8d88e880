/*
 * Opens ReadBookActivity the way the app does, through ReadBookActivity.start from a host
 * activity, while a StubServer on the default port answers for books, the user and purchases.
 * setUp starts the server, runs the startup initializers, clears the VIP, background, mode and
 * night keys in MMKV and the reading settings store, and reports the network. tearDown destroys
 * every activity built, stops the server, closes and clears the Room singleton and stops Koin.
 * Tests act through the activity's binding and public members and poll with waitFor, which runs
 * the main looper each round. Room is read on Dispatchers.IO through io; the gate tests seed the
 * read-chapter count to reach a given threshold.
 */
package com.jallenia.novel.reader

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.flip.PageLoader
import app.flip.PageMode
import app.ui2.SpUtils
import app.util.PrefsStore
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.RewardAmountEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BookFreeDuration
import com.ralteto.booklib.db.NovelBookDataBase
import com.ralteto.booklib.db.ReadChapterCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import pageloader.PageStyle
import pageloader.ReadSettingManager
import stubserver.StubServer
import user.UserSession
import java.time.Duration

/** The reading screen as the shelf, detail, contents and history open it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private lateinit var server: StubServer
    /**
     * Every controller built, host and reader alike, so tearDown can pause, stop and destroy them
     * all.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, because tearDown sets the singleton's field to null and the next access must go
     * through getInstance again.
     */
    private val db get() = NovelBookDataBase.getInstance()

    @Before
    fun setUp() {
        // Up to 120 attempts, 500 ms apart; firstNotNullOfOrNull stops at the first server that
        // starts, and the !! fails setUp if none did.
        server = (1..120).firstNotNullOfOrNull { runCatching { StubServer.start(StubServer.DEFAULT_PORT) }.getOrElse { Thread.sleep(500); null } }!!
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        UserSession.currentUser = null
        SpUtils.put(false, "first_read")
        // These four keys hold the VIP status, background index, page mode and the night flag the
        // menu test checks, so each test starts with them unset.
        listOf("vip_status", "bgIndex", "modeIndex", "userSettings").forEach { SpUtils.getMmkv().remove(it) }
        // The reading settings outlive a test in their process-wide store.
        PrefsStore.instance.sharedReadable.edit().clear().commit()
        // The device is online: the system tells the app's network callbacks (App registers NetworkStateMonitor).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback hears that a network is available, using a new shadow
        // network with id 1 when none is active.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
    }

    @After
    fun tearDown() {
        // runCatching is applied to each controller, so one that fails to stop does not keep the
        // rest, the server or the database from closing.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // The Room singleton lives in a static field named instance; it is closed and set to null
        // by reflection, so the next test opens a database for its own application.
        NovelBookDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as NovelBookDataBase?)?.close()
            it.set(null, null)
        }
        // Ends the global Koin context, so the next test's application can start it again.
        stopKoin()
    }

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before every check, not only between checks, and allows 20 seconds; detail() runs only
     * on timeout, to add diagnostics to the message.
     */
    private fun waitFor(what: String, detail: () -> String = { "" }, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what ${detail()}" }
            Thread.sleep(20)
        }
    }

    /** A throttled click: the clock moves past every throttle window first. */
    private fun click(view: View) {
        // Advancing the looper clock 3 seconds also runs every task that comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // performClick returns false when the view has no click listener, so the assert catches a
        // tap that did nothing.
        assertTrue(view.performClick())
        idle()
    }

    /**
     * The text comes from the toast's own text or, failing that, from the first TextView child of
     * its view.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: (t.view as? ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
    }

    /**
     * Stores a fresh UserBean holding only the token and returns the token for server calls such
     * as setVip and setPaid.
     */
    private fun login(mobile: String = "13800000007"): String = server.login(mobile).also { UserSession.saveUser(context, UserBean().apply { token = it }) }

    /** Opens book [id] as the shelf and history do (ReadBookActivity.start), and waits for its first page. */
    private fun open(id: Int = 1, name: String = "青云剑录", index: Int = -1): ReadBookActivity {
        // The host activity exists only to call start on; it is kept in controllers so tearDown
        // destroys it.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).also { controllers.add(it) }.setup().get()
        ReadBookActivity.start(host, id, name, "", 0)
        // The index extra is added only when index is 0 or more; the default -1 leaves the intent
        // exactly as start builds it.
        val intent = shadowOf(host).nextStartedActivity.apply { if (index >= 0) putExtra("index", index) }
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).also { controllers.add(it) }.setup().get()
        // The first page counts as ready once the loader is in STATE_FINISH and its current page
        // has lines; on timeout the detail lists loader state, chapter counts, text lengths, page
        // position and page mode.
        waitFor("the first page", { reader.pageLoader.let { "state ${it?.state}, ${it?.chapterList?.size} chapters, ${reader.drawerChapters.size} in the drawer, texts ${it?.chapterList?.map { c -> c.content?.length }}, page ${it?.currentPage?.position}/${it?.pages?.size} of ${it?.chapterPos}, mode ${ReadSettingManager.getInstance().pageMode}" } }) { reader.pageLoader?.state == PageLoader.STATE_FINISH && reader.pageLoader?.currentPage?.lines?.isNotEmpty() == true }
        return reader
    }

    /**
     * Throws NullPointerException if no loader has been built yet; open waits for one before
     * returning.
     */
    private val ReadBookActivity.loader get() = pageLoader!!

    /** The text of the chapter after the first, fetched when the book opens, is in Room. */
    private fun neighbourStored(reader: ReadBookActivity, id: Int) {
        // Index 1 is the second chapter; the loader holds its text before Room does, so both are
        // waited on in turn.
        waitFor("the next chapter's text") { reader.loader.chapterList[1].content != null }
        waitFor("the stored text") { !io { db.getBookChapterDao().getBookChaptersById(id) }[1].content.isNullOrEmpty() }
    }

    /** The reader reaches the last page of its chapter. */
    private fun lastPage(reader: ReadBookActivity) = reader.onPageChange(reader.loader.pageList!!.size - 1)

    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A RecyclerView creates view holders only after it is measured and laid out; the 800 by
        // 5000 px bounds give the rows room to attach.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 5000)
        // The !! fails if no holder is laid out at that position.
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Blocks the test thread until the block finishes on the IO dispatcher, because Room refuses
     * queries on the main thread by default.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    // ---- jobs ----

    @Test
    fun aBookOpensWithItsChaptersFromTheServerKeptInRoom() {
        val reader = open()
        // chapterList holds the catalogue of five chapters, and chapterPos 0 is the first.
        assertEquals(5, reader.loader.chapterList.size)
        assertEquals(0, reader.loader.chapterPos)
        assertTrue(reader.loader.currentPage!!.lines!!.joinToString("").isNotBlank())
        // The contents drawer lists the chapters; the catalogue and the fetched text are cached in Room.
        assertEquals(5, reader.drawerChapters.size)
        assertEquals("连载至第5章", reader.dataBinding.tvTableTab.text.toString())
        val stored = io { db.getBookChapterDao().getBookChaptersById(1) }
        // All five catalogue rows are stored, but only the first chapter's text is required here.
        assertEquals(5, stored.size)
        assertFalse(stored[0].content.isNullOrEmpty())
    }

    @Test
    fun pagingOnIntoTheNextChapterSavesAndCountsIt() {
        val reader = open()
        neighbourStored(reader, 1)
        // The first chapter must already be counted (count 1) and menuClosed true before the tap,
        // so the count rising to 2 below is due to the page turn.
        waitFor("the first chapter's count") { reader.bookReadCount == 1 && reader.menuClosed }
        // A tap on the page's right edge turns from the first chapter's only page into the second chapter.
        val view = reader.dataBinding.pageView
        // Both events share one downTime, with the up 50 ms after the down, making a short tap 10
        // px from the right edge at half height.
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, view.width - 10f, view.height / 2f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, view.width - 10f, view.height / 2f, 0))
        // chapterPos is 0-based, so 1 is the second chapter.
        waitFor("chapter 2") { reader.loader.chapterPos == 1 }
        // The read history stores the 0-based index, here 1.
        waitFor("the read history") { io { db.getBookReadHistoryDao().getEntity(1) }?.chapter == 1 }
        // Entering a new chapter raises the stored count from 1 to 2.
        waitFor("the count") { io { db.getReadChapterCountDao().getBookReadCount(1) } == 2 }
    }

    @Test
    fun theMenuSetsFontBackgroundNightModeBrightnessAndPageTurn() {
        val reader = open()
        val b = reader.dataBinding
        // Shows the overlay first, so the settings button can be clicked.
        reader.toggleOverlay()
        click(b.llSetting)
        assertEquals(View.VISIBLE, b.layoutSettingMenu.visibility)
        val size = ReadSettingManager.getTextSize()
        click(b.tvFontPlus)
        assertEquals("${size + 1}", b.tvFontSize.text.toString())
        // Each step changes the size by 1, and the value is persisted in PrefsStore under
        // shared_read_text_size.
        assertEquals(size + 1, PrefsStore.instance.getInt("shared_read_text_size", 0))
        click(b.tvFontMinus)
        assertEquals("$size", b.tvFontSize.text.toString())

        click(b.ivBgColor3)
        // Background button 3 is stored as bgIndex 3 and selects PageStyle.BG_3.
        assertEquals(3, SpUtils.get(0, "bgIndex"))
        assertEquals(PageStyle.BG_3, ReadSettingManager.getInstance().pageStyle)
        click(b.ivEyeCare)
        assertEquals(PageStyle.EYE, ReadSettingManager.getInstance().pageStyle)
        // Eye care replaces the chosen background and clears the selection on the background-3
        // button.
        assertFalse(b.ivBgColor3.isSelected)

        click(b.ivNight)
        assertTrue(ReadSettingManager.getInstance().isNightMode)
        // The night flag is also kept in MMKV under userSettings.
        assertEquals(true, SpUtils.get(false, "userSettings"))

        click(b.tvPageMode1)
        assertEquals(PageMode.SCROLL, ReadSettingManager.getInstance().pageMode)
        // The second page-mode button, index 1, is scroll mode.
        assertEquals(1, SpUtils.get(0, "modeIndex"))
        assertTrue(b.tvPageMode1.isSelected)

        b.sbBrightness.progress = 60
        // Setting progress fires the seek bar listener; 60 becomes 0.6 window brightness, so
        // brightness is progress / 100.
        assertEquals(0.6f, reader.window.attributes.screenBrightness, 0.001f)
        assertEquals(60, PrefsStore.instance.getInt("shared_read_brightness", 0))
        click(b.tvSystemBrightness)
        // System brightness sets BRIGHTNESS_OVERRIDE_NONE, which hands the brightness back to the
        // system.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, reader.window.attributes.screenBrightness, 0f)
        // A tap on the page closes the panel with the menus.
        reader.onTouch()
        assertEquals(View.GONE, b.layoutSettingMenu.visibility)
    }

    @Test
    fun aStoredNightModeStaysOnWhenTheBookOpens() {
        // Set before open, so the activity reads it while starting.
        ReadSettingManager.getInstance().isNightMode = true
        val reader = open()
        assertTrue(reader.dataBinding.ivNight.isSelected)
        assertTrue(ReadSettingManager.getInstance().isNightMode)
    }

    @Test
    fun bookmarksAreAddedListedSortedAndDeleted() {
        val reader = open()
        val b = reader.dataBinding
        // Opens the more menu and taps its tv_jianjv entry, which adds a mark on the current page.
        fun addMark() {
            click(b.llMore)
            val menu = ShadowDialog.getLatestDialog()
            assertTrue(menu.isShowing)
            click(menu.findViewById(R.id.tv_jianjv))
        }
        addMark()
        waitFor("the first mark") { reader.bookMarkAdapter.groups.size == 1 }
        addMark()
        // A second mark on the same page is refused with a toast instead of creating a duplicate.
        assertEquals("书签已存在", toast())
        // Clicking tvAddMark moves the reader to the next chapter, as the wait below shows.
        click(b.tvAddMark)
        waitFor("chapter 2") { reader.loader.chapterPos == 1 && reader.loader.state == PageLoader.STATE_FINISH }
        // The chapter seek bar follows the 0-based chapter position.
        assertEquals(1, b.sbChapterProgress.progress)
        addMark()
        waitFor("the second mark") { reader.bookMarkAdapter.groups.size == 2 }

        click(b.layoutMarkSort)
        // One tap on the sort control flips the order, and the label then shows the reversed
        // order.
        assertEquals("倒序", b.tvMarkOrder.text.toString())
        // Reversed, the first mark is the one in chapter index 1, added last.
        assertEquals(1, reader.bookMarkAdapter.groups[0].children[0].chapterPos)

        // A long press deletes a mark; the list follows Room.
        val rowView = row(b.rvMark, 1).itemView
        // performLongClick returns true only if a long-click listener handled it.
        assertTrue(rowView.performLongClick())
        waitFor("one mark left") { reader.bookMarkAdapter.groups.size == 1 }
    }

    @Test
    fun theContentsDrawerSortsAndJumpsToAChapter() {
        val reader = open()
        val b = reader.dataBinding
        click(b.llCatalog)
        // The drawer slides open by animation; 40 frames of 16 ms, about 640 ms, each with a
        // computeScroll call, let it settle fully open.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); b.drawerLayout.computeScroll() }
        assertTrue(b.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START))
        assertTrue(b.llCatalog.isSelected)
        click(b.layoutTableSort)
        assertEquals("倒序", b.tvSortOrder.text.toString())
        // Reversed, the five chapters start with position 4, the last one.
        assertEquals(4, reader.drawerChapters[0].position)
        // Row 1 of the reversed list is chapter 4.
        click(row(b.rvTable, 1).itemView)
        // Row 1 of the reversed list is position 3, so chapterPos must become 3.
        waitFor("chapter 4") { reader.loader.chapterPos == 3 && reader.loader.state == PageLoader.STATE_FINISH }
        // single fails unless exactly one drawer row is selected; that row must be the chapter
        // jumped to.
        assertTrue(reader.drawerChapters.single { it.select }.position == 3)
    }

    @Test
    fun theContentsOpenTheFirstChapterOverTheSavedHistory() {
        // Moves a first reader to chapter index 1, so a saved history points past the first
        // chapter.
        click(open().dataBinding.tvAddMark)
        waitFor("the read history") { io { db.getBookReadHistoryDao().getEntity(1) }?.chapter == 1 }
        // The contents pass the chosen chapter's index; the first chapter's is 0.
        assertEquals(0, open(index = 0).loader.chapterPos)
    }

    @Test
    fun progressIsKeptAndSyncedOnceTheBookIsOnTheShelf() {
        val token = login()
        val reader = open(3, "都市之逆光人生")
        reader.toggleOverlay()
        click(reader.dataBinding.layoutAddShelf)
        // Waits for the shelf row in Room and for vipFlag on the activity before going on.
        waitFor("the shelf row") { io { db.getBookShelfDao().getShelfBookId() }.contains(3) && reader.vipFlag }
        click(reader.dataBinding.tvAddMark)
        waitFor("chapter 2") { reader.loader.chapterPos == 1 }
        // The browse history counts chapters from 1, so 2 here is the same chapter as index 1 in
        // the read history.
        waitFor("the browse history") { io { db.getBrowseHistoryDao().getBookHistoryById(3) }?.chapter == 2 }
        waitFor("the read history") { io { db.getBookReadHistoryDao().getEntity(3) }?.chapter == 1 }
        // The server's shelf keeps the chapter too (bookshelf/syncBookshelfReadingHistory).
        waitFor("the server's reading history") {
            // Asks the server's shelf directly with the token; single fails if book 3 appears
            // there zero times or more than once.
            runBlocking { getApi().loadShelf(hashMapOf("token" to token)) }.data.userBooks.single { it.bookId == 3 }.chapter == 2
        }
    }

    @Test
    fun leavingAnUnshelvedBookOffersToAddIt() {
        val reader = open(2, "星河尽头的少年")
        lastPage(reader)
        reader.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog title is the book name inside 《》.
        assertEquals("《星河尽头的少年》", (dialog.findViewById<TextView>(R.id.title)).text.toString())
        click(dialog.findViewById(R.id.confirm))
        // Confirming adds the book to the shelf in Room, and the activity then finishes.
        waitFor("the shelf row") { io { db.getBookShelfDao().getShelfBookId() }.contains(2) }
        assertTrue(reader.isFinishing)
    }

    @Test
    fun downloadingIsRefusedWithoutVipOrPurchase() {
        val reader = open()
        click(reader.dataBinding.llDownload)
        // With nobody logged in, the download button opens the buy dialog and no download starts.
        assertTrue(reader.buyBookDialog.mDialog.isShowing)
        assertEquals(View.GONE, reader.dataBinding.layoutDownloading.visibility)
        // none checks every stored chapter, so no chapter may be marked downloaded.
        assertTrue(io { db.getBookChapterDao().getBookChaptersById(1) }.none { it.downloaded })
    }

    @Test
    fun aVipDownloadsEveryChapter() {
        val token = login()
        // Marks the user behind this token as VIP on the server; the app learns of it through its
        // next status check, awaited below.
        server.setVip(token, true)
        val reader = open(2, "星河尽头的少年")
        waitFor("the VIP status") { UserSession.isVip(context) }
        neighbourStored(reader, 2)
        click(reader.dataBinding.llDownload)
        // The download label reads 下载完成 once every chapter has been fetched.
        waitFor("the download") { reader.dataBinding.tvDownload.text.toString() == "下载完成" }
        // Every stored chapter must have text and the downloaded flag set.
        waitFor("the stored chapters") { io { db.getBookChapterDao().getBookChaptersById(2) }.all { !it.content.isNullOrEmpty() && it.downloaded } }
        assertEquals(View.GONE, reader.dataBinding.layoutDownloading.visibility)
    }

    @Test
    fun buyingTheBookIsAnsweredUnpaid() {
        login()
        val reader = open()
        click(reader.dataBinding.stvBuyBook)
        assertTrue(reader.buyBookDialog.mDialog.isShowing)
        click(reader.buyBookDialog.mDialog.findViewById(R.id.buy))
        waitFor("the answer") { toast() == "unpaid" }
        // The unpaid answer leaves purchaseState at 0 and pendingAction at -1.
        assertEquals(0, reader.purchaseState)
        assertEquals(-1, reader.pendingAction)
    }

    @Test
    fun aPaidPurchaseUnlocksDownloadsAndTheGates() {
        val token = login()
        // The server treats this token's purchases as paid.
        server.setPaid(token, true)
        val reader = open()
        click(reader.dataBinding.stvBuyBook)
        click(reader.buyBookDialog.mDialog.findViewById(R.id.buy))
        // The server takes the order; the pay request goes to WeChat, whose answer comes as a WeChatAuthEvent.
        waitFor("the order") { reader.pendingAction == 1 }
        // A count of 24 would show the buy panel on the next finished chapter (see the gate tests
        // below), so that gate must stay shut once the book is bought.
        readCount(1, 24)
        val again = open()
        // A freshly opened reader reads the purchase state back, 1 meaning bought.
        waitFor("the purchase state") { again.purchaseState == 1 }
        neighbourStored(again, 1)
        lastPage(again)
        idle()
        // menuClosed still true after the last page means no gate panel appeared.
        assertTrue(again.menuClosed)
        click(again.dataBinding.llDownload)
        waitFor("the download") { again.dataBinding.tvDownload.text.toString() == "下载完成" }
    }

    @Test
    fun tippingTheAuthorIsAnsweredUnpaid() {
        login()
        val reader = open()
        // Waits until the gift pages have loaded, so the dialog has a gift list to show.
        waitFor("the gift list") { reader.chapterBuyDialog.rewardAdapter.value.pages.isNotEmpty() }
        click(reader.dataBinding.tvRewardAuthor)
        assertTrue(reader.chapterBuyDialog.mDialog.isShowing)
        // Choosing a gift in the dialog's pages posts its amount, as the gift rows do.
        EventBus.getDefault().post(RewardAmountEvent("鲜花", 6, 0, 1, 1))
        idle()
        // The dialog shows the name carried by the posted event.
        assertEquals("鲜花", reader.chapterBuyDialog.tvGiftName?.text.toString())
        click(reader.chapterBuyDialog.stvSend!!)
        waitFor("the answer") { toast() == "unpaid" }
        // Closed, the send button is back to its first look, its word readable on its colour.
        reader.chapterBuyDialog.close()
        val send = reader.chapterBuyDialog.stvSend!!
        // The background fill colour is compared with the text colour; if they matched, the word
        // would not be readable. color is a nullable ColorStateList, hence the !!.
        assertNotEquals((send.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor, send.currentTextColor)
    }

    // ---- the gates ----

    private fun readCount(bookId: Int, count: Int) = io { db.getReadChapterCountDao().insert(ReadChapterCount().apply { this.bookId = bookId; readCount = count }) }

    @Test
    fun everyFifthNewChapterUpToTwentyPlaysARewardAdAndReadingGoesOn() {
        // A stored count of 4 means that finishing the first chapter makes 5, which is a
        // checkpoint.
        readCount(1, 4)
        val reader = open()
        waitFor("the count") { reader.bookReadCount >= 4 }
        lastPage(reader)
        waitFor("the checkpoint") { reader.bookReadCount == 5 }
        // No ad can load here: the failure lets the pages turn again, and the chapter is done.
        waitFor("the ad's end") { reader.menuClosed }
        assertEquals(View.GONE, reader.dataBinding.layoutBuyMore.visibility)
        // Book 1, chapter index 0 is recorded with finishTask 1.
        waitFor("the chapter status") { io { db.getChapterReadDao().getChapterStatus(1, 0) }?.finishTask == 1 }
        // Room holds the new count of 5.
        assertEquals(5, io { db.getReadChapterCountDao().getBookReadCount(1) })
    }

    @Test
    fun fromTwentyFiveTheBuyPanelShowsAndFromFiftyFiveWithoutItsCloseButton() {
        // A stored count of 24 means that finishing the first chapter makes 25, where the buy
        // panel appears.
        readCount(1, 24)
        val reader = open()
        waitFor("the count") { reader.bookReadCount >= 24 }
        lastPage(reader)
        waitFor("the buy panel") { reader.dataBinding.layoutBuyMore.visibility == View.VISIBLE }
        assertFalse(reader.menuClosed)
        // While the panel is up, onTouch returns false and no page turns.
        assertFalse(reader.onTouch())
        assertEquals(View.VISIBLE, reader.dataBinding.ivCloseBuyMore.visibility)
        // The chapter stays unfinished: it reopens the panel.
        assertEquals(0, io { db.getChapterReadDao().getChapterStatus(1, 0) }!!.finishTask)

        // Set straight on the activity, so finishing the next chapter makes 55.
        reader.bookReadCount = 54
        click(reader.dataBinding.tvAddMark)
        waitFor("chapter 2") { reader.loader.chapterPos == 1 && reader.loader.state == PageLoader.STATE_FINISH }
        lastPage(reader)
        waitFor("count 55") { reader.bookReadCount == 55 }
        assertEquals(View.VISIBLE, reader.dataBinding.layoutBuyMore.visibility)
        // At 55 the close button is INVISIBLE, not GONE, so the panel cannot be dismissed.
        assertEquals(View.INVISIBLE, reader.dataBinding.ivCloseBuyMore.visibility)
    }

    @Test
    fun aFreeWindowSkipsTheGates() {
        readCount(1, 24)
        // The free window ends 600_000 ms, ten minutes, after the current elapsedRealtime.
        io { db.getBookFreeDurationDao().insert(BookFreeDuration(1, android.os.SystemClock.elapsedRealtime() + 600_000)) }
        val reader = open()
        // A freeEndTime above 0 shows the activity has loaded the window.
        waitFor("the free window") { reader.freeEndTime > 0 }
        lastPage(reader)
        idle()
        assertTrue(reader.menuClosed)
        // The count stays at 24, so the finished chapter was not counted while the window was
        // open.
        assertEquals(24, reader.bookReadCount)
    }
}
