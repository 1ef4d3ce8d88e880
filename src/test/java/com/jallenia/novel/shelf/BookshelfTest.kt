/*
 * Exercises the shelf tab of MainActivity, today's recommendation list, BookManageActivity and
 * GroupManagerActivity under Robolectric, with a StubServer on the default port serving the shelf,
 * group and purchase calls. setUp starts the server with retries, runs the androidx startup
 * provider and tells the network callbacks the device is online. tearDown winds down every
 * activity built through start, stops the server, closes the Room database, clears its singleton
 * field and stops Koin. Tests seed Room, act through click and tapRow, then compare Room (room,
 * roomGroups) with the server's own view (serverShelf), polling with waitFor while fake time
 * advances.
 */
package com.jallenia.novel.shelf

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.startup.InitializationProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.bean.ReadTimeBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BookManageActivity
import com.jallenia.novel.ui.activity.GroupManagerActivity
import com.jallenia.novel.ui.activity.RecommendedTodayActivity
import com.jallenia.novel.ui.adapter.BookShelfAdapter
import com.jallenia.novel.ui.fragment.BookShelfFragment
import com.jallenia.novel.ui.main.MainActivity
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookShelfGroup
import com.ralteto.booklib.db.NovelBookDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.StubServer
import user.UserSession
import java.time.Duration

/** The shelf tab, today's recommendation, book and group management, as the app runs them against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookshelfTest {
    /**
     * Started fresh for each test and stopped in tearDown. Tests reach it both through the app's
     * screens and directly through getApi.
     */
    private lateinit var server: StubServer
    /**
     * Every activity built through start, so tearDown can pause, stop and destroy it even when a
     * test fails midway.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * A getter, so it always returns the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each use, because tearDown replaces the singleton behind it between tests.
     */
    private val db get() = NovelBookDataBase.getInstance()

    @Before
    fun setUp() {
        // The app's host setting names this port; another test run may hold it for a while.
        server = (1..120).firstNotNullOfOrNull { runCatching { StubServer.start(StubServer.DEFAULT_PORT) }.getOrElse { Thread.sleep(500); null } }!!
        // Runs the initializers registered with androidx startup before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        // The device is online: the system tells the app's network callbacks (App registers NetworkStateMonitor).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Uses a shadow network with id 1 when none is active, so onAvailable gets a non-null
        // Network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        // Clears any user left in the session; tests that need one call login or saveUser.
        UserSession.currentUser = null
    }

    @After
    fun tearDown() {
        // try/finally, so the server, database and Koin are released even if winding down an
        // activity throws.
        try {
            // runCatching per controller, so one activity that fails to stop does not leave the
            // rest running.
            controllers.forEach { runCatching { it.pause().stop().destroy() } }
        } finally {
            server.stop()
            // Closes the database held in the class's private static instance field and sets that
            // field to null. The next test's getInstance then builds a fresh database rather than
            // reusing this test's rows.
            NovelBookDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
                (it.get(null) as NovelBookDataBase?)?.close()
                it.set(null, null)
            }
            // Koin rejects a second start while one runs, so the next test's application needs it
            // stopped.
            stopKoin()
        }
    }

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each round first moves the fake clock 50 ms, so delayed posts and throttles expire while
     * waiting. It then checks cond and gives up after ten seconds of wall time.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** A throttled click: the clock moves past every throttle window first. */
    private fun click(view: View) {
        // Three seconds of fake time runs pending delayed work and puts the click beyond the
        // throttle window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // performClick returns false when the view has no click listener, so clicking a dead view
        // fails at once.
        assertTrue(view.performClick())
        // Runs what the click posted before the test goes on.
        idle()
    }

    /**
     * Room work runs on IO and blocks the test until it returns.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Added to controllers before setup, so tearDown destroys the activity even if setup throws.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { controllers.add(it) }.setup().get()

    /** The activity [from] asked to open, started as the app would. */
    private fun <A : Activity> opened(from: Activity, type: Class<A>): A {
        // Consumes the next start recorded on from, checks it targets type, then builds that
        // activity with the same intent and extras.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return start(type, intent)
    }

    private fun openShelf(): Pair<MainActivity, BookShelfFragment> {
        // Tracked through start, so tearDown destroys it.
        val main = start(MainActivity::class.java)
        // Page 0 is the shelf. idle lets the pager attach its fragment; single fails if there is
        // none or more than one.
        main.dataBinding.viewPager.currentItem = 0
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<BookShelfFragment>().single()
    }

    /**
     * A fixed phone number gets a token from the server. The token is stored in the session and
     * returned, so tests can query the server's shelf with it.
     */
    private fun login(): String = server.login("13800000001").also { UserSession.saveUser(context, UserBean().apply { token = it }) }

    /**
     * The id sets the name and the creation time: book 3 is 书3 created at 3000. An empty group
     * name means ungrouped.
     */
    private fun book(id: Int, group: String = "") =
        BookShelf().apply { bookId = id; bookName = "书$id"; coverImg = ""; createTime = id * 1000L; groupName = group }

    /**
     * Groups go in before the books, each marked localGroup 1 with its server id. A value of 0 is
     * used for groups the server has never seen.
     */
    private fun seed(vararg books: BookShelf, groups: Map<String, Int> = emptyMap()) = io {
        if (groups.isNotEmpty()) db.getShelfGroupDao().insertGroup(groups.map { (n, net) -> BookShelfGroup().apply { groupName = n; groupNetID = net; localGroup = 1 } })
        db.getBookShelfDao().insert(books.toList())
    }

    /**
     * Room's shelf as book id to group name, with "" for ungrouped. It has the same shape as
     * serverShelf, so the two compare directly.
     */
    private fun room(): Map<Int, String> = io { db.getBookShelfDao().getShelfBookId().associateWith { db.getBookShelfDao().getBookById(it).groupName } }

    private fun roomGroups(): List<BookShelfGroup> = io { db.getShelfGroupDao().getAllGroups() }

    /** The server's shelf for [token]: book id to group name ("" when ungrouped). */
    private fun serverShelf(token: String): Map<Int, String> = runBlocking {
        // Asks the server directly with token, past the app's screens.
        val data = getApi().loadShelf(hashMapOf("token" to token)).data
        // Ungrouped books map to "", grouped ones to their group's name. A book in both lists
        // keeps its group, since the right-hand map wins in +.
        data.userBooks.associate { it.bookId to "" } + data.userGroup.flatMap { g -> g.userBooks.map { it.bookId to g.name } }
    }

    /**
     * Adds books to the server shelf as a comma-separated id list, e.g. "1,2".
     */
    private fun serverJoin(token: String, vararg ids: Int) = runBlocking { getApi().addBookShelf(hashMapOf("token" to token, "ids" to ids.joinToString(","))) }

    /**
     * Creates a server group and returns its id so seed can store it as groupNetID. With no ids,
     * bookIds is empty, giving an empty group such as K.
     */
    private fun serverGroup(token: String, name: String, vararg ids: Int): Int = runBlocking {
        val id = getApi().createNetGroup(hashMapOf("token" to token, "name" to name)).data.id
        getApi().addToNetGroup(hashMapOf("token" to token, "groupId" to id.toString(), "bookIds" to ids.joinToString(",")))
        id
    }

    /**
     * The most recent dialog; the test fails if it is not showing.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Depth-first search for a TextView whose text equals text exactly.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The row of [list] that shows [text], scrolling the list until it is laid out. */
    private fun row(list: RecyclerView, text: String): View {
        // next walks positions 0, 1, 2, and so on, wrapping at itemCount, with one scroll per poll
        // until the wanted row is laid out as a child.
        var next = 0
        var row: View? = null
        waitFor("row $text") {
            // Only rows currently attached as children are searched, so an off-screen row is found
            // only after a scroll.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.withText(text) != null }
            // Scrolls only while nothing matched and the list has items. With 5 items the tries go
            // to positions 0 to 4, then start over at 0.
            list.adapter?.itemCount?.takeIf { row == null && it > 0 }?.let { list.scrollToPosition(next++ % it) }
            row != null
        }
        // waitFor has returned only once row was set, so the !! holds.
        return row!!
    }

    /**
     * Finds the row, then clicks it past the throttle.
     */
    private fun tapRow(list: RecyclerView, text: String) = click(row(list, text))

    /** Taps the select mark of the manage row showing [name]. */
    private fun selectRow(list: RecyclerView, name: String, markId: Int) = click(row(list, name).findViewById(markId))

    /** Whether a toast showed [text] (the app's toasts set it on the toast or on their own view). */
    private fun toasted(text: String) = ShadowToast.showedToast(text) || shadowOf(context).shownToasts.any { t -> t.view?.let { text in texts(it) } == true }

    /**
     * Collects the text of every TextView in the tree, in layout order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Content of the latest popup window the app showed, such as the shelf's more menu.
     */
    private fun popupView(): View = shadowOf(context).latestPopupWindow.contentView

    // ---- the shelf tab ----

    @Test
    fun shelfListsRoomBooksAndGroupsAndSwitchesToGrid() {
        // Books 1 and 2 are loose and book 3 is in group 追更. The shelf therefore has three
        // entries: two books, and one group holding one book.
        seed(book(1), book(2), book(3, "追更"), groups = mapOf("追更" to 0))
        val (main, shelf) = openShelf()
        // The adapter fills from Room off the main thread, so the test polls for all three
        // entries.
        waitFor("shelf") { shelf.shelfAdapter.shelves.size == 3 }
        val shelves = shelf.shelfAdapter.shelves
        assertEquals(listOf(1, 2), shelves.filterIsInstance<LocalShelfBook>().map { it.bookID }.sorted())
        assertEquals(1, shelves.filterIsInstance<LocalShelfGroup>().single { it.groupName == "追更" }.list.size)
        // The adapter has one more item than there are entries, 4 for 3; the extra one is the
        // add-book item tapped below.
        assertEquals(4, shelf.binding.rvShelf.adapter!!.itemCount)
        // Starts as a list rather than a grid.
        assertFalse(shelf.binding.rvShelf.layoutManager is GridLayoutManager)

        // The more button opens a popup; its style entry switches the shelf to a grid.
        click(shelf.binding.tvMore)
        click(popupView().findViewById(R.id.tv_style))
        assertTrue(shelf.binding.rvShelf.layoutManager is GridLayoutManager)
        // The default passed is 1, so the 0 read back can only come from the switch.
        assertEquals(0, SpUtils.get(1, "shelf_style"))
        // The last tile adds a book: the main screen goes to the book store.
        shelf.binding.rvShelf.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Position 3 is the trailing add-book tile; tapping it moves the main pager to page 1.
        click((shelf.binding.rvShelf.findViewHolderForAdapterPosition(3) as BookShelfAdapter.ShelfGridHolder).binding.firstImage)
        assertEquals(1, main.dataBinding.viewPager.currentItem)
    }

    @Test
    fun theRowOfADeletedBookShowsOnlyTheAddItem() {
        // One book, with no one logged in.
        seed(book(1))
        val (main, shelf) = openShelf()
        val list = shelf.binding.rvShelf
        waitFor("shelf") { shelf.shelfAdapter.shelves.size == 1 }
        // Laid out so position 0 has a holder bound to book 1.
        list.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Deleted straight from Room while the screen is open, so only the screen's own reload
        // from Room can empty it.
        io { db.getBookShelfDao().deleteBookByBookId(1) }
        waitFor("empty shelf") { shelf.shelfAdapter.shelves.isEmpty() }
        // Laid out again so position 0 is rebound to the now-empty data.
        list.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // The book's row now shows the add item: no cover, and tapping the row opens nothing.
        val row = (list.findViewHolderForAdapterPosition(0) as BookShelfAdapter.ShelfLinearHolder).binding
        // The cover is invisible rather than gone.
        assertEquals(View.INVISIBLE, row.ivBookCover.visibility)
        row.root.performClick()
        idle()
        // The tap starts no screen.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun afterLoginTheShelfIsSyncedBothWays() {
        // The shelf is open before the login, so the event below drives the sync on a live screen.
        val (_, shelf) = openShelf()
        val token = login()
        // Book 3 is on the server only; books 1 and 2 are in Room only, with 2 in group 周末, which
        // has no server id.
        serverJoin(token, 3)
        seed(book(1), book(2, "周末"), groups = mapOf("周末" to 0))
        // The shelf answers the event by pulling the server's books into Room and pushing local
        // ones up.
        EventBus.getDefault().post(IsLoginEvent())
        waitFor("server book in Room") { 3 in room() }
        // Book 2 arrives on the server inside 周末, so the local group was created there as well.
        waitFor("local books on the server") { serverShelf(token) == mapOf(1 to "", 2 to "周末", 3 to "") }
        waitFor("shelf shows it") { shelf.shelfAdapter.shelves.any { it is LocalShelfBook && it.bookID == 3 } }
        // The login tip is gone once someone is logged in.
        assertEquals(View.GONE, shelf.binding.loginTip.visibility)
    }

    @Test
    fun todaysRecommendationOpensItsListAndAddsABookToTheShelf() {
        // Logged in before the shelf opens, so the add below reaches the server.
        val token = login()
        val (main, shelf) = openShelf()
        // The card has loaded once its title starts with 《.
        waitFor("recommendation card") { shelf.binding.tvBookName.text.startsWith("《") }
        click(shelf.binding.clRecommend)
        val today = opened(main, RecommendedTodayActivity::class.java)
        // Waits for both the data and at least one laid-out row, since the test taps a view in row
        // 0.
        waitFor("list") { today.bookList.isNotEmpty() && today.dataBinding.recommendList.childCount > 0 }
        val first = today.bookList[0]
        val row = today.dataBinding.recommendList.getChildAt(0)
        click(row.findViewById(R.id.btn_add_shelf))
        // The book lands in Room, then on the server's shelf as well.
        waitFor("book in Room") { first.id in room() }
        assertTrue(first.id in serverShelf(token))
        // The row's button label turns to 在书架.
        waitFor("row marked") { row.findViewById<TextView>(R.id.btn_add_shelf).text.toString() == "在书架" }
    }

    @Test
    fun readTimeBannerFollowsTheReadTimeAndSignInGoesToTheRewardPage() {
        // 25 minutes read, stamped now, so it counts as today.
        UserSession.saveReadTime(ReadTimeBean(25, System.currentTimeMillis()))
        val (main, shelf) = openShelf()
        assertEquals("今天已读25分钟", shelf.binding.tvReadTime.text.toString())
        assertEquals(View.VISIBLE, shelf.binding.tvReadTime.visibility)
        // With time read, the count shows and the hint is hidden.
        assertEquals(View.GONE, shelf.binding.readTimeHint.visibility)
        // A progress event of 0 brings the hint back.
        EventBus.getDefault().post(ReadProgressEvent(0))
        idle()
        assertEquals(View.VISIBLE, shelf.binding.readTimeHint.visibility)

        click(shelf.binding.tvSign)
        // Sign-in moves the main pager to page 2.
        assertEquals(2, main.dataBinding.viewPager.currentItem)
    }

    // ---- book management ----

    private fun openManage(): BookManageActivity {
        val (main, shelf) = openShelf()
        // The manage screen is reached through the shelf's more popup, as a user would.
        click(shelf.binding.tvMore)
        click(popupView().findViewById(R.id.tv_manage))
        return opened(main, BookManageActivity::class.java)
    }

    @Test
    fun manageDeletesTheSelectedBookOnTheServerAndInRoom() {
        val token = login()
        // Books 1 and 2 exist both on the server and in Room.
        serverJoin(token, 1, 2)
        seed(book(1), book(2))
        val manage = openManage()
        selectRow(manage.dataBinding.b, "书1", R.id.iv_book_select)
        // Selecting 书1 puts the count 1 in the delete label.
        assertEquals("删除(1)", manage.dataBinding.f.text.toString())
        click(manage.dataBinding.f)
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        // Only book 2 is left in Room and on the server.
        waitFor("book gone") { room().keys == setOf(2) }
        assertEquals(setOf(2), serverShelf(token).keys)
    }

    @Test
    fun manageCreatesAGroupAndMovesBooksIntoIt() {
        val token = login()
        serverJoin(token, 1, 2)
        seed(book(1), book(2))
        val manage = openManage()
        selectRow(manage.dataBinding.b, "书1", R.id.iv_book_select)
        click(manage.dataBinding.h)
        // The 新建分组 row opens a name dialog. Confirming 收藏 creates the group and moves the selected
        // book 1 into it.
        tapRow(latestDialog().findViewById(R.id.group_list), "新建分组")
        latestDialog().findViewById<EditText>(R.id.edt_content_constant).setText("收藏")
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        waitFor("book 1 in the group") { room()[1] == "收藏" }
        // The Room group carries a positive server id, so the group was created on the server too.
        assertTrue(roomGroups().single { it.groupName == "收藏" }.groupNetID > 0)
        // Only book 1 is grouped on the server; book 2 stays loose.
        waitFor("server group") { serverShelf(token) == mapOf(1 to "收藏", 2 to "") }

        selectRow(manage.dataBinding.b, "书2", R.id.iv_book_select)
        click(manage.dataBinding.h)
        // The new group is now listed by name, and tapping it moves book 2 without another dialog.
        tapRow(latestDialog().findViewById(R.id.group_list), "收藏")
        waitFor("book 2 moved") { room()[2] == "收藏" }
        assertEquals(mapOf(1 to "收藏", 2 to "收藏"), serverShelf(token))
    }

    @Test
    fun aRefusedGroupCreationShowsTheServersMessage() {
        seed(book(1))
        // A token the server does not accept.
        UserSession.saveUser(context, UserBean().apply { token = "not-a-session" })
        val manage = start(BookManageActivity::class.java)
        selectRow(manage.dataBinding.b, "书1", R.id.iv_book_select)
        click(manage.dataBinding.h)
        tapRow(latestDialog().findViewById(R.id.group_list), "新建分组")
        latestDialog().findViewById<EditText>(R.id.edt_content_constant).setText("收藏")
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        // The server's refusal text reaches the user as a toast.
        waitFor("the server's message") { toasted("请先登录") }
        // No local group is kept after the refusal.
        assertTrue(roomGroups().none { it.groupName == "收藏" })
    }

    @Test
    fun buyingABookShowsItsPriceAndStaysUnpaid() {
        val token = login()
        serverJoin(token, 1)
        seed(book(1))
        val manage = openManage()
        selectRow(manage.dataBinding.b, "书1", R.id.iv_book_select)
        click(manage.dataBinding.d)
        waitFor("price sheet") { manage.privacyDialog.mDialog.isShowing }
        // The price sheet shows ￥6.00 for book 1, as quoted by the server.
        assertEquals("微信支付￥6.00", manage.privacyDialog.mDialog.findViewById<TextView>(R.id.price).text.toString())
        click(manage.privacyDialog.mDialog.findViewById(R.id.pay))
        // The server answers unpaid, and book 1's pay_status stays 0 there.
        waitFor("server's answer") { toasted("unpaid") }
        assertEquals(0, runBlocking { getApi().getBookAdFreePrice(hashMapOf("token" to token, "bookId" to "1")).data.pay_status })
    }

    @Test
    fun selectAllTakesOnlyBooksAndASecondTapClearsIt() {
        // Books 1 and 2 are loose and book 3 is in group G.
        seed(book(1), book(2), book(3, "G"), groups = mapOf("G" to 0))
        val manage = openManage()
        waitFor("rows") { manage.adapter.shelves.size == 3 }
        // Select-all picks the two books but not the group entry.
        click(manage.dataBinding.i)
        assertEquals(listOf(1, 2), manage.adapter.selectedShelves.map { (it as LocalShelfBook).bookID }.sorted())
        assertEquals("删除(2)", manage.dataBinding.f.text.toString())
        // A second tap clears the selection, and the label drops its count.
        click(manage.dataBinding.i)
        assertTrue(manage.adapter.selectedShelves.isEmpty())
        assertEquals("删除", manage.dataBinding.f.text.toString())
    }

    @Test
    fun withoutLoginManageDeletesLocallyAndARefusedDeleteChangesNothing() {
        // No session, so this delete touches only Room.
        seed(book(1), book(2))
        val manage = openManage()
        selectRow(manage.dataBinding.b, "书1", R.id.iv_book_select)
        click(manage.dataBinding.f)
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        waitFor("local delete") { room().keys == setOf(2) }

        // With a token the server refuses, the second delete must leave Room unchanged.
        UserSession.saveUser(context, UserBean().apply { token = "not-a-session" })
        val again = start(BookManageActivity::class.java)
        selectRow(again.dataBinding.b, "书2", R.id.iv_book_select)
        click(again.dataBinding.f)
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        // A fixed wait, since the state to check is that nothing changed.
        Thread.sleep(500)
        idle()
        assertEquals(setOf(2), room().keys)
    }

    // ---- group management ----

    /** Logged in, books 1 and 2 in group G (server and Room) and an empty group K; opens G from the shelf. */
    private fun openGroup(): Pair<GroupManagerActivity, String> {
        val token = login()
        serverJoin(token, 1, 2)
        // G holds books 1 and 2 on the server; K is created empty.
        val g = serverGroup(token, "G", 1, 2)
        val k = serverGroup(token, "K")
        // Room mirrors the server, with each group holding its server id.
        seed(book(1, "G"), book(2, "G"), groups = mapOf("G" to g, "K" to k))
        val (main, shelf) = openShelf()
        // The shelf lists G as a row; tapping it opens GroupManagerActivity.
        tapRow(shelf.binding.rvShelf, "G")
        val group = opened(main, GroupManagerActivity::class.java)
        waitFor("group books") { group.adapter.books.size == 2 }
        return group to token
    }

    /**
     * Enters select mode through the more popup, then selects the row showing name.
     */
    private fun GroupManagerActivity.choose(name: String) {
        click(binding.tvGroupMore)
        click(popupView().findViewById(R.id.tv_select))
        selectRow(binding.recyclerView, name, R.id.iv_book_select)
    }

    @Test
    fun groupIsRenamedOnTheServerAndInRoom() {
        val (group, token) = openGroup()
        click(group.binding.tvGroupMore)
        click(popupView().findViewById(R.id.tv_group_rename))
        // Types the new name into the rename dialog.
        group.renameDialog.inputField!!.setText("H")
        click(group.renameDialog.mDialog.findViewById(R.id.done))
        // Both books follow the group to H in Room.
        waitFor("renamed") { room() == mapOf(1 to "H", 2 to "H") }
        assertEquals("H", group.binding.tvGroupName.text.toString())
        assertEquals(mapOf(1 to "H", 2 to "H"), serverShelf(token))
    }

    @Test
    fun renamingToAnExistingGroupNameIsRefused() {
        val (group, token) = openGroup()
        // Waits until the screen's group list holds K, the list the duplicate check reads.
        waitFor("group names") { "K" in group.groupNameList }
        click(group.binding.tvGroupMore)
        click(popupView().findViewById(R.id.tv_group_rename))
        group.renameDialog.inputField!!.setText("K")
        click(group.renameDialog.mDialog.findViewById(R.id.done))
        // The refusal is immediate: the toast shows, the dialog stays open and the server still
        // has G.
        assertTrue(toasted("该分组名称已存在"))
        assertTrue(group.renameDialog.mDialog.isShowing)
        assertEquals(mapOf(1 to "G", 2 to "G"), serverShelf(token))
    }

    @Test
    fun booksAreMovedOutOfTheGroupAndIntoAnother() {
        val (group, token) = openGroup()
        group.choose("书1")
        click(group.binding.tvMoveGroup)
        // The 从分组移至书架 row takes book 1 out of the group, leaving its group name "".
        tapRow(latestDialog().findViewById(R.id.group_list), "从分组移至书架")
        waitFor("moved out") { room()[1] == "" }
        // The group's list drops book 1.
        waitFor("list") { group.adapter.books.size == 1 }

        group.choose("书2")
        click(group.binding.tvMoveGroup)
        tapRow(latestDialog().findViewById(R.id.group_list), "K")
        waitFor("moved to K") { room()[2] == "K" }
        // Book 1 is loose and book 2 is in K on the server as well.
        assertEquals(mapOf(1 to "", 2 to "K"), serverShelf(token))
    }

    @Test
    fun selectedBooksAreDeletedFromTheGroup() {
        val (group, token) = openGroup()
        group.choose("书2")
        // One book selected gives the count 1.
        assertEquals("删除(1)", group.binding.tvDelete.text.toString())
        click(group.binding.tvDelete)
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        waitFor("deleted") { room().keys == setOf(1) }
        // Book 1 stays in G on the server.
        assertEquals(mapOf(1 to "G"), serverShelf(token))
    }

    @Test
    fun groupIsDisbandedAndItsBooksGoBackToTheShelf() {
        val (group, token) = openGroup()
        click(group.binding.tvGroupMore)
        // Disbanding asks for confirmation, then removes G while its books stay on the shelf.
        click(popupView().findViewById(R.id.tv_group_del))
        click(latestDialog().findViewById(R.id.dialog_tv_confirm))
        // Both books are ungrouped in Room, and no G row remains.
        waitFor("disbanded") { room() == mapOf(1 to "", 2 to "") && roomGroups().none { it.groupName == "G" } }
        assertEquals(mapOf(1 to "", 2 to ""), serverShelf(token))
    }
}
