/*
 * Drives the app's book store, category, search, book detail and contents screens under
 * Robolectric against a StubServer on the app's fixed port, checking views, adapters, MMKV entries
 * and the app's database. setUp starts a new server for every test, runs the startup provider,
 * reports the network as available and clears the session and the stored keys the tests depend on.
 * Every activity built through start or opened is recorded in controllers, so that tearDown can
 * destroy it. The app's requests finish off the main thread, so tests poll with waitFor, which
 * idles the main looper on each pass. click first moves the looper clock forward three seconds so
 * that throttled views take the click.
 */
package com.jallenia.novel.store

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.ui2.SpUtils
import com.jallenia.novel.AppHost
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookData
import com.jallenia.novel.bean.BookStoreData
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.ui.activity.CategoryDetailActivity
import com.jallenia.novel.ui.activity.NovelDetailActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.SearchActivity
import com.jallenia.novel.ui.activity.StoreCategoryActivity
import com.jallenia.novel.ui.activity.TableOfContentsActivity
import com.jallenia.novel.ui.adapter.CategoryContentAdapter
import com.jallenia.novel.ui.adapter.CategoryTagAdapter
import com.jallenia.novel.ui.adapter.SearchResultAdapter
import com.jallenia.novel.ui.adapter.StoreTabPageAdapter
import com.jallenia.novel.ui.fragment.BookCategoryFragment
import com.jallenia.novel.ui.fragment.BookStoreFragment
import com.jallenia.novel.ui.fragment.BookTabFragment
import com.jallenia.novel.ui.fragment.CategoryPageFragment
import com.jallenia.novel.ui.main.MainActivity
import com.jallenia.novel.view.weight.flow.BlobItem
import com.ralteto.booklib.db.BrowseHistory
import com.ralteto.booklib.db.NovelBookDataBase
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.StubServer
import user.UserSession
import java.time.Duration

/** The book store, categories, search, book detail and contents, as the app runs them against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * Reassigned in aRefreshWithNoConnectionStopsSpinning after it stops the first server, so
     * tearDown stops whichever server is current.
     */
    private lateinit var server: StubServer
    /**
     * Holds every activity built by start, so tearDown can take each one through pause, stop and
     * destroy.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * These getters are read again on every access rather than cached, so a test never keeps the
     * database instance that tearDown closes and clears.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val db get() = NovelBookDataBase.getInstance()

    /**
     * The server start above retries up to 120 times, half a second apart (about a minute). If the
     * port never frees, the null from firstNotNullOfOrNull fails at the !!.
     */
    @Before
    fun setUp() {
        // The app's host setting names this port; another test run may hold it for a while.
        server = (1..120).firstNotNullOfOrNull { runCatching { StubServer.start(StubServer.DEFAULT_PORT) }.getOrElse { Thread.sleep(500); null } }!!
        // Runs the app's androidx.startup initializers through their provider, under the
        // provider's authority, before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        // The device is online: the system tells the app's network callbacks (App registers NetworkStateMonitor).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The shadow may report no active network, so a new shadow network with id 1 is passed
        // instead. Each registered callback hears onAvailable once.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        // Stored state carries over between tests. The user and the keys for reading preference,
        // search words and VIP status are cleared, so each test starts logged out with no
        // preference tip answered and no history.
        UserSession.currentUser = null
        listOf("like_type", "word_search", "vip_status").forEach { SpUtils.getMmkv().remove(it) }
    }

    /**
     * Activities are destroyed before the server stops. The database singleton's private static
     * instance field is closed and set to null through reflection, so the next test's getInstance
     * cannot return the closed one. Koin is stopped so the next app start can start it again.
     */
    @After
    fun tearDown() {
        // Moving an activity that has already finished through pause, stop and destroy can throw.
        // runCatching drops that error so the remaining controllers are still cleaned up.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        NovelBookDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as NovelBookDataBase?)?.close()
            it.set(null, null)
        }
        stopKoin()
    }

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms for up to 10 seconds. Each pass idles the main looper first, so results
     * that IO threads posted back get to run before cond is checked. On timeout, check throws an
     * IllegalStateException naming what.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** A throttled click: the clock moves past every throttle window first. */
    private fun click(view: View) {
        // Advancing the paused looper by three seconds runs any delayed tasks that are due and
        // moves the clock that throttles compare against. performClick returns true only when a
        // click listener is set, so the assertion also proves the view is clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(view.performClick())
        idle()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are
     * attached before the test touches them.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get()

    /** The activity [from] asked to open, started as the app would. */
    private fun <A : Activity> opened(from: Activity, type: Class<A>): A = start(type, started(from, type))

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so calling this twice checks
     * two successive starts. The class-name assertion fails if a different screen was asked for.
     */
    private fun started(from: Activity, type: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    /** The latest toast's text: ToastUtils2 sets it, blankj's ToastUtils (BaseActivity.showToast) puts it in the toast's view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: (t.view as? ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
            ?: (t.view as? TextView)?.text?.toString()
    }

    /**
     * The server returns a token for this fixed phone number. Saving it in UserSession makes the
     * app send it on its requests.
     */
    private fun login(): String = server.login("13800000002").also { UserSession.saveUser(context, UserBean().apply { token = it }) }

    /** A row of a RecyclerView laid out off screen. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // The RecyclerView is measured exactly at 1080 by 5000 so that it binds enough rows.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which the !! turns into a failure.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The app from its start (launcher, agreement, splash) to the main screen, whose first page is the book store. */
    private fun openStore(): Pair<MainActivity, BookStoreFragment> {
        // The !! fails the test if the launch never reaches the main screen. Page 1 of the view
        // pager must be the store.
        val main = AppHost.launchToMain()!!
        assertEquals(1, main.dataBinding.viewPager.currentItem)
        // single() fails if there are zero or several store fragments.
        return main to main.supportFragmentManager.fragments.filterIsInstance<BookStoreFragment>().single()
    }

    private fun firstTab(store: BookStoreFragment): BookTabFragment {
        // The tab pager can keep neighbouring tabs created but not resumed. Only the resumed one
        // is the tab on screen.
        waitFor("the first store tab") { store.childFragmentManager.fragments.any { it is BookTabFragment && it.isResumed } }
        return store.childFragmentManager.fragments.filterIsInstance<BookTabFragment>().first { it.isResumed }
    }

    /**
     * Only BookStoreData rows have ids, so the tip row at index 0 is left out. That is why ids has
     * six entries while books has seven.
     */
    private fun ids(tab: BookTabFragment) = tab.adapter.books.filterIsInstance<BookStoreData>().map { it.id }

    // ---- book store ----

    @Test
    fun storeTabListsBooksWithThePreferenceTipAndPagesOn() {
        // The first load leaves page at 2. Loading an empty page 2 moves page to 3 and keeps seven
        // rows. A refresh starts again from page 1, so page returns to 2 with the same seven rows.
        val (_, store) = openStore()
        val tab = firstTab(store)
        waitFor("the book list") { tab.adapter.books.size > 1 }
        // No reading preference yet: the tip row leads, then every book by readers, most read first.
        assertEquals(6, tab.adapter.books[0].type)
        assertEquals(listOf(4, 6, 3, 1, 5, 2), ids(tab))
        // On screen: the list has rows with a height, showing the first book's title; with no reading history there is no tip.
        idle()
        // collect walks the view tree depth first. It keeps the text of each TextView that is
        // shown, has a height and has a visible rect, which means only rows actually laid out on
        // screen.
        val shown = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.height > 0 && v.getGlobalVisibleRect(android.graphics.Rect())) shown.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(store.requireView())
        assertTrue(shown.toString(), "凤栖梧桐" in shown)
        assertEquals(View.GONE, store.binding.layoutReadTip.visibility)
        // The next page is empty: nothing is appended, and a refresh replaces the list.
        assertEquals(2, tab.page)
        // Asks for the next page directly, without scrolling.
        tab.loadBookData()
        waitFor("page 2") { tab.page == 3 }
        assertEquals(7, tab.adapter.books.size)
        tab.binding.refreshLayout.autoRefresh()
        waitFor("the refresh") { tab.page == 2 }
        assertEquals(7, tab.adapter.books.size)
    }

    @Test
    fun aRefreshWithNoConnectionStopsSpinning() {
        val (_, store) = openStore()
        val tab = firstTab(store)
        waitFor("the book list") { tab.adapter.books.size > 1 }
        // With the server stopped, the refresh request cannot be answered.
        server.stop()
        val layout = tab.binding.refreshLayout
        layout.autoRefresh()
        // The refresh sets page back to 1; with no answer it stays there and the spinner stops.
        waitFor("the refresh to end") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); tab.page == 1 && layout.state == RefreshState.None }
        // A new server takes the port this process just released, so tearDown and later tests have
        // one to stop and use.
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    @Test
    fun choosingAPreferenceSavesItOnTheServerAndReloadsThatChannel() {
        // Logged in, the choice is sent to the server rather than only stored on the device.
        login()
        val (_, store) = openStore()
        val tab = firstTab(store)
        waitFor("the preference tip") { tab.adapter.books.firstOrNull()?.type == 6 }
        // The cast fails unless row 0 is the preference tip. Its leftText stores 1 under
        // like_type, as the assertion below shows.
        click((row(tab.dataBinding.recyclerView, 0) as StoreTabPageAdapter.SettingLikeHolder).binding.leftText)
        // The server takes the choice, it is kept under like_type, and two seconds on the tab reloads the male channel.
        waitFor("the male channel") { ids(tab) == listOf(3, 1, 2) && tab.adapter.books[0].type != 6 }
        // SpUtils.get(0, key) returns the default 0 when the key is unset. A stored 1 therefore
        // proves the save happened.
        assertEquals(1, SpUtils.get(0, "like_type"))
    }

    @Test
    fun aLoggedInPreferenceChangeOnItsScreenReloadsTheStoreWithThatChannel() {
        login()
        val (_, store) = openStore()
        val tab = firstTab(store)
        waitFor("the book list") { tab.adapter.books.size > 1 }
        // The preference screen is built on its own while the store stays alive. Saving the choice
        // made by ll2 reloads the store's tab with female ids 4, 6 and 5.
        val prefer = start(ReadPreferSelectActivity::class.java)
        click(prefer.dataBinding.ll2)
        click(prefer.dataBinding.btnSaveSetting)
        waitFor("the female channel") { ids(tab) == listOf(4, 6, 5) }
    }

    @Test
    fun aRefusedPreferenceIsNotSaved() {
        // The server does not know this token, so it refuses the preference call.
        UserSession.saveUser(context, UserBean().apply { token = "no-such-token" })
        val (_, store) = openStore()
        val tab = firstTab(store)
        waitFor("the preference tip") { tab.adapter.books.firstOrNull()?.type == 6 }
        // Calls the adapter's listener with 2 directly, without a row click.
        tab.adapter.genderListener!!.onSelect(2)
        // An accepted choice would be saved at once and reload the tab two seconds on: neither happens.
        Thread.sleep(2500)
        // The sleep lets the refused request finish on its IO thread. idle then runs whatever it
        // posted back.
        idle()
        assertEquals(0, SpUtils.get(0, "like_type"))
        assertEquals(6, tab.adapter.books[0].type)
    }

    @Test
    fun withoutLoginThePreferenceIsKeptOnTheDevice() {
        val (_, store) = openStore()
        val tab = firstTab(store)
        waitFor("the preference tip") { tab.adapter.books.firstOrNull()?.type == 6 }
        // Not logged in, rightText stores 2 on the device straight away. No server answer is
        // needed before the assertion.
        click((row(tab.dataBinding.recyclerView, 0) as StoreTabPageAdapter.SettingLikeHolder).binding.rightText)
        assertEquals(2, SpUtils.get(0, "like_type"))
        waitFor("the female channel") { ids(tab) == listOf(4, 6, 5) && tab.adapter.books[0].type != 6 }
    }

    @Test
    fun theLastBookReadIsOfferedAndReopens() {
        runBlocking(Dispatchers.IO) {
            // The history row is written before the app starts, so the store finds it for book 3
            // at chapter 第二章 when it loads.
            db.getBrowseHistoryDao().insertBrowseHistory(BrowseHistory(3, "都市之逆光人生", "第二章", 2, "", 1000L))
        }
        val (main, store) = openStore()
        waitFor("the reading tip") { store.binding.layoutReadTip.visibility == View.VISIBLE }
        assertEquals("都市之逆光人生", store.binding.tvBookName.text.toString())
        assertEquals("读到:第二章", store.binding.tvReadChapter.text.toString())
        click(store.binding.stvContinue)
        // Continuing opens the reader for the history's book id 3.
        assertEquals(3, started(main, ReadBookActivity::class.java).getIntExtra("book_id", -1))
    }

    @Test
    fun aBookOpensItsDetailAndTheRankRowTheCategories() {
        val (main, store) = openStore()
        val tab = firstTab(store)
        waitFor("the book list") { tab.adapter.books.size > 1 }
        // Row 0 is the preference tip, so row 1 is the first book. Its id 4 goes to the detail
        // screen as the string extra "id".
        click(row(tab.dataBinding.recyclerView, 1).itemView)
        assertEquals("4", started(main, NovelDetailActivity::class.java).getStringExtra("id"))
        // A rank row (type 5) opens the category screen.
        tab.adapter.books.add(BookData(5))
        tab.adapter.notifyDataSetChanged()
        click((row(tab.dataBinding.recyclerView, tab.adapter.books.size - 1) as StoreTabPageAdapter.RankTypeHolder).binding.textView)
        opened(main, StoreCategoryActivity::class.java)
    }

    // ---- categories ----

    @Test
    fun categoriesOpenTheirBooksAndTheFiltersNarrowThem() {
        val (main, _) = openStore()
        // Page 3 of the main view pager holds the category fragment.
        main.dataBinding.viewPager.currentItem = 3
        val page = main.supportFragmentManager.fragments.filterIsInstance<BookCategoryFragment>().single()
        // The page is ready once its inner pager has two tabs.
        waitFor("the category tabs") { page.binding.viewPager.adapter?.count == 2 }
        idle()
        // The first category page fragment is taken as the boys' tab. Its grid must list 玄幻 and 都市
        // in that order.
        val boys = page.childFragmentManager.fragments.filterIsInstance<CategoryPageFragment>().first()
        val grid = boys.dataBinding.recyclerView
        assertEquals(listOf("玄幻", "都市"), (grid.adapter as CategoryContentAdapter).categories.map { it.category_name })
        click(row(grid, 0).itemView)
        val detail = opened(main, CategoryDetailActivity::class.java)
        // Reads the ids of every row the book adapter currently reports, so the list reflects the
        // last filter answer.
        fun books() = detail.binding.thirdRecyclerView.adapter!!.let { (0 until it.itemCount).map { i -> (it as com.jallenia.novel.ui.adapter.CategoryBookAdapter).books[i].id } }
        waitFor("the category's books") { books() == listOf(1, 2) }
        // Status, word count and third-level category narrow the list; nothing left shows the empty view.
        (detail.binding.secondRecyclerView.adapter as CategoryTagAdapter).listener!!.onTagClick("完结")
        waitFor("finished books") { books() == listOf(2) }
        (detail.binding.firstRecyclerView.adapter as CategoryTagAdapter).listener!!.onTagClick("50万字以下")
        waitFor("the empty view") { detail.binding.firstView.visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.binding.thirdRecyclerView.visibility)
        (detail.binding.firstRecyclerView.adapter as CategoryTagAdapter).listener!!.onTagClick("全部")
        waitFor("all word counts") { detail.binding.thirdRecyclerView.visibility == View.VISIBLE }
        (detail.binding.secondRecyclerView.adapter as CategoryTagAdapter).listener!!.onTagClick("全部")
        waitFor("every status") { books() == listOf(1, 2) }
        // Child 1 of the flow layout is the tag whose filter leaves only book 1, as the wait label
        // says.
        click(detail.binding.blobsFlowLayout.getChildAt(1) as BlobItem)
        waitFor("the 东方玄幻 books") { books() == listOf(1) }
    }

    // ---- search ----

    @Test
    fun searchFindsBooksKeepsHistoryAndClearsIt() {
        val (main, store) = openStore()
        click(store.binding.tvSearchInput)
        val search = opened(main, SearchActivity::class.java)
        // The search screen first loads six hot books.
        waitFor("the hot list") { search.recommendAdapter.bookList.size == 6 }
        // An empty word is refused before any request or history entry.
        click(search.binding.searchButton)
        assertEquals("请输入搜索内容", toast())
        assertTrue(search.getSearchHistory().isEmpty())
        // A non-empty word searches, and 青云 matches only book 1.
        search.binding.searchInput.setText("青云")
        click(search.binding.searchButton)
        waitFor("the results") { (search.binding.suggestRecycler.adapter as SearchResultAdapter).books.map { it.id } == listOf(1) }
        click(row(search.binding.suggestRecycler, 0).itemView)
        assertEquals("1", started(search, NovelDetailActivity::class.java).getStringExtra("id"))
        // Nine words are recorded, including 青云 a second time. The history keeps eight, newest
        // first, with no duplicate. 青云 moves to the front and the oldest word, "a", falls off.
        for (word in listOf("a", "b", "c", "d", "e", "f", "g", "h", "青云")) search.recordSearchWord(word)
        assertEquals(listOf("青云", "h", "g", "f", "e", "d", "c", "b"), search.getSearchHistory())
        // The history is kept in MMKV: a new search screen shows it.
        assertEquals(8, start(SearchActivity::class.java).getSearchHistory().size)
        // The right icon asks for confirmation. Confirming empties the history both on this screen
        // and in storage, which a new screen reads.
        click(search.binding.rightIcon)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_confirm))
        assertTrue(search.getSearchHistory().isEmpty())
        assertTrue(start(SearchActivity::class.java).getSearchHistory().isEmpty())
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        val search = start(SearchActivity::class.java)
        // Searches directly, without typing or clicking.
        search.searchBook("没有这本书")
        waitFor("the empty view") { search.binding.searchContainer.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, search.binding.suggestRecycler.visibility)
    }

    // ---- book detail and contents ----

    private fun detail(id: String): NovelDetailActivity {
        // A plain activity hosts the start call, so its shadow records the detail intent that
        // opened takes.
        val host = start(Activity::class.java)
        NovelDetailActivity.start(host, id, false)
        val detail = opened(host, NovelDetailActivity::class.java)
        waitFor("the book's first chapter") { detail.binding.q.text.isNotEmpty() }
        return detail
    }

    @Test
    fun detailShowsTheBookAndAddsItToTheShelf() {
        val detail = detail("1")
        assertEquals("青云剑录", detail.binding.v.text.toString())
        assertEquals("墨山客", detail.binding.l.text.toString())
        assertTrue(detail.binding.q.text.startsWith("暮色压在青石村"))
        assertEquals("玄幻", detail.binding.m.text.toString())
        // The guess-you-like list is not empty and never holds the book being shown.
        assertTrue(detail.guessLikeList.isNotEmpty() && detail.guessLikeList.none { it.id == 1 })
        waitFor("the price") { detail.pendingText == "6.00" }
        click(detail.binding.k)
        // The shelf holds only book 1 once the add has been written. The query runs on IO because
        // the database is not read on the main thread here.
        waitFor("the shelf entry") { runBlocking(Dispatchers.IO) { db.getBookShelfDao().getAllBookId() } == listOf(1) }
        assertEquals("在书架", detail.binding.k.text.toString())
        // Category link, start reading and the menu's report entry open their screens.
        click(detail.binding.m)
        // The category link passes second-level category 11 to the category detail screen.
        assertEquals(11, started(detail, CategoryDetailActivity::class.java).getIntExtra("second_category", 0))
        click(detail.binding.i)
        assertEquals(1, started(detail, ReadBookActivity::class.java).getIntExtra("book_id", 0))
        // Shows the menu popup directly. The shadow's latest popup then gives its content view.
        detail.popupWindow.show()
        click(shadowOf(context).latestPopupWindow.contentView.findViewById(R.id.tv_report))
        opened(detail, ReportActivity::class.java)
    }

    @Test
    fun downloadIsForVipOnlyAndBuyingAnswersUnpaid() {
        // The token is kept so the server can make this same user VIP later.
        val token = login()
        val detail = detail("2")
        // Not VIP, not bought: the buy dialog instead of a download.
        click(detail.binding.e)
        // The buy dialog shows in place of a download.
        val buy = ShadowDialog.getLatestDialog()
        assertTrue(buy.isShowing)
        click(buy.findViewById(R.id.buy))
        // The share card shows the book and its price; paying goes to the server, which answers unpaid.
        val card = ShadowDialog.getLatestDialog()
        assertEquals("微信支付￥5.00", card.findViewById<TextView>(R.id.price).text.toString())
        click(card.findViewById(R.id.pay))
        // The server's unpaid answer reaches the user as a toast, and no chapters of book 2 are
        // stored.
        waitFor("the server's answer") { toast() == "unpaid" }
        assertTrue(runBlocking(Dispatchers.IO) { db.getBookChapterDao().getBookChaptersById(2) }.isEmpty())
        // A VIP downloads: the contents first, then each chapter's text.
        server.setVip(token, true)
        val vip = detail("2")
        waitFor("the VIP state") { UserSession.isVip(context) }
        click(vip.binding.e)
        // A VIP download stores four chapters first, then fills in each one's text. An empty
        // result from getEmptyContentChapter means none is left without text.
        waitFor("the contents") { runBlocking(Dispatchers.IO) { db.getBookChapterDao().getBookChaptersById(2) }.size == 4 }
        waitFor("the download") { vip.binding.p.text.toString() == "下载完成" }
        assertTrue(runBlocking(Dispatchers.IO) { db.getBookChapterDao().getEmptyContentChapter(2) }.isEmpty())
    }

    @Test
    fun contentsListChaptersBothWaysAndOpenTheReader() {
        val detail = detail("1")
        click(detail.binding.g)
        val toc = opened(detail, TableOfContentsActivity::class.java)
        // Book 1 has five chapters, listed first to last.
        waitFor("the chapters") { toc.chapters.size == 5 }
        assertEquals("连载至 第5章 ", toc.binding.chapterCount.text.toString())
        fun first() = (toc.binding.contentsRecycler.adapter as com.jallenia.novel.adapter.TableOfContentsAdapter).data[0].chapter
        assertEquals(1, first())
        // Clicking chapterTitle reverses the list, so chapter 5 comes first.
        click(toc.binding.chapterTitle)
        assertEquals(5, first())
        // In reverse order the first row is the last chapter: the reader gets its index in book order.
        click(row(toc.binding.contentsRecycler, 0).itemView)
        // Row 0 in reverse order is chapter 5, passed as index 4, its zero-based position in book
        // order.
        assertEquals(4, started(toc, ReadBookActivity::class.java).getIntExtra("index", -1))
        // Clicking chapterDate restores first-to-last order.
        click(toc.binding.chapterDate)
        assertEquals(1, first())
    }
}
