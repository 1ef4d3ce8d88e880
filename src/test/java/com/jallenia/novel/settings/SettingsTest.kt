/*
 * Drives the app's read-history, settings, cache, about, feedback, report and reading-preference
 * screens under Robolectric, with a StubServer on its default port answering their network calls.
 * setUp runs the androidx startup provider, starts the server, tells every registered network
 * callback the device is online, clears the session user and empties the shared Room database.
 * tearDown stops the server, empties the database again and stops Koin, so the next test's
 * application can start it afresh. Tests wait through until, which pumps the main looper between
 * checks. They read launched screens with started and toasts with toast.
 */
package com.jallenia.novel.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import app.ui2.AppConfig
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.ui.activity.AboutUsActivity
import com.jallenia.novel.ui.activity.BaseInformationActivity
import com.jallenia.novel.ui.activity.ClearCacheActivity
import com.jallenia.novel.ui.activity.EmptyActivity
import com.jallenia.novel.ui.activity.FeedBackActivity
import com.jallenia.novel.ui.activity.HelpAndFeedBackActivity
import com.jallenia.novel.ui.activity.HistoryManageActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadHistoryActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.activity.UserInformationActivity
import com.jallenia.novel.ui.adapter.ReadHistoryAdapter
import com.jallenia.novel.ui.base.WebViewActivity
import com.jallenia.novel.ui.fragment.ReadHistoryFragment
import com.jallenia.novel.ui.fragment.ShelfHistoryFragment
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BrowseHistory
import com.ralteto.booklib.db.NovelBookDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserSession
import java.io.File
import java.time.Duration

/** Read history, settings and support screens through the app's own code, against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Started fresh for each test and stopped after it. Tests log users in against it and read
     * back the feedback and reports it received.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored field, so each access returns the application of the test that
     * is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter, so getInstance is called on every use. Tests clear the tables of the object
     * it returns rather than replacing that object.
     */
    private val db get() = NovelBookDataBase.getInstance()

    @Before
    fun setUp() {
        // Runs the initializers registered with androidx startup before any activity is built, as
        // the provider would at app launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jallenia.novel.androidx-startup")
        // If the port is busy, startServer retries for up to two minutes.
        server = startServer()
        // the device is online: the app hears it through the network callback it registered (App)
        val net = app.getSystemService(ConnectivityManager::class.java)
        // Falls back to a shadow network with id 1 when the shadow manager reports no active
        // network, so onAvailable always receives a non-null Network.
        shadowOf(net).networkCallbacks.forEach { it.onAvailable(net.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        // Clears any user an earlier test left in the session; tests that need one call loggedIn.
        UserSession.currentUser = null
        // Dispatched to IO because Room's clearAllTables refuses to run on the main thread, which
        // is the test thread under Robolectric.
        runBlocking(Dispatchers.IO) { db.clearAllTables() } // the database object outlives a test
    }

    @After
    fun tearDown() {
        // Frees the default port for the next test, which startServer may otherwise wait on.
        server.stop()
        runBlocking(Dispatchers.IO) { db.clearAllTables() } // nor leaves its rows to the next test class
        // Koin rejects a second start while a context is running, so it is stopped before the next
        // test's application starts its own.
        stopKoin()
    }

    /**
     * Runs the tasks queued on the main looper up to the current fake time. Delayed tasks stay
     * queued until idleFor moves the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's host setting names this port; other test runs on the machine may hold it for a while. */
    private fun startServer(): StubServer {
        // Sets the deadline two minutes from now. Until then, a RuntimeException from start means
        // the port is still taken, and the start is retried every 500 ms.
        val end = System.currentTimeMillis() + 120_000
        while (true) try {
            return StubServer.start(StubServer.DEFAULT_PORT)
        } catch (e: RuntimeException) {
            // Past the deadline, the last failure is rethrown, so setUp fails with the server's
            // own error.
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(500)
        }
    }

    /**
     * Polls cond for up to five seconds of wall-clock time, pumping the main looper and sleeping
     * 20 ms between checks so work from background threads and the server can land. The timeout
     * message carries the latest toast text to show what the screen last reported.
     */
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${toast()})" }
            idle()
            Thread.sleep(20)
        }
        // One more pass after cond holds, so callbacks posted by the same change run before the
        // test moves on.
        idle()
    }

    /** The latest toast's text: ToastUtils2 sets it, blankj's ToastUtils (BaseActivity.showToast) puts it in the toast's view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }
            ?: (t.view as? android.view.ViewGroup)?.let { v -> (0 until v.childCount).map { v.getChildAt(it) } }
                ?.filterIsInstance<android.widget.TextView>()?.firstOrNull()?.text?.toString()
            ?: (t.view as? android.widget.TextView)?.text?.toString()
    }

    /**
     * Pops the next recorded activity start. Each call consumes one start, and the result is null
     * once none is left.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * setup takes the activity through create, start, resume and visible. Without an intent, cls
     * gets a plain explicit one.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /**
     * Gets a token from the server for mobile and stores a user with that token and number in the
     * session.
     */
    private fun loggedIn(mobile: String) =
        UserSession.saveUser(app, UserBean().apply { token = server.login(mobile); this.mobile = mobile })

    /**
     * Writes one browse-history row for book id at chapter 1, stamped with the current time; on IO
     * like the other database calls here.
     */
    private fun browsed(id: Int, name: String) = runBlocking(Dispatchers.IO) {
        db.getBrowseHistoryDao().insertBrowseHistory(BrowseHistory(bookId = id, bookName = name, chapterName = "第1章", chapter = 1, lastReadTime = System.currentTimeMillis()))
    }

    /**
     * Finds the pager page of the given fragment class; first throws if that page has not been
     * created yet.
     */
    private fun <F> ReadHistoryActivity.page(cls: Class<F>): F =
        supportFragmentManager.fragments.filterIsInstance(cls).first()

    @Test
    fun browseHistoryIsListedAndABookGoesToTheShelf() {
        // One history row for book 1, with the shelf empty and no one logged in.
        browsed(1, "青云剑录")
        val activity = open(ReadHistoryActivity::class.java)
        val page = activity.page(ReadHistoryFragment::class.java)
        // The adapter fills from Room off the main thread, so the test polls until the row is
        // there.
        until("the history") { page.adapter.histories.size == 1 }
        // A tap on the row opens the book; the row's 加入书架 button adds it; on the shelf it opens the book (打开).
        val row = (page.binding.recyclerView.findViewHolderForAdapterPosition(0) as ReadHistoryAdapter.ReadHistoryHolder).binding
        // A tap on the row itself starts ReadBookActivity; the next line consumes that start.
        row.root.performClick()
        assertEquals(ReadBookActivity::class.java.name, started().component!!.className)
        val button = row.shapeTextView
        button.performClick()
        // Waits until Room's shelf holds exactly book 1.
        until("the shelf") { runBlocking(Dispatchers.IO) { db.getBookShelfDao().getAllBookId() } == listOf(1) }
        // The history row now reports existShelf 1, which changes what the same button does next.
        assertEquals(1, page.adapter.histories[0].existShelf)
        // Adding to the shelf starts no screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // past the button's throttle
        button.performClick()
        // After the throttle, the same button opens the book instead of adding it again.
        assertEquals(ReadBookActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun browseHistoryIsSelectedAddedToTheShelfAndDeleted() {
        loggedIn("13300002222") // the books go to the server's shelf first (addBookshelf), then to Room
        // Two history rows, books 1 and 2.
        browsed(1, "青云剑录"); browsed(2, "星河尽头的少年")
        val activity = open(ReadHistoryActivity::class.java)
        val page = activity.page(ReadHistoryFragment::class.java)
        until("the history") { page.adapter.histories.size == 2 }
        activity.dataBinding.titleText.performClick() // 管理
        // Manage mode shows the edit bar holding the select-all, add and delete actions.
        assertEquals(View.VISIBLE, page.binding.layoutEdit.visibility)
        page.binding.tvSelectAll.performClick()
        // Both rows are selected, so the delete label carries the count 2.
        assertEquals("删除(2)", page.binding.tvDeleteHistory.text.toString())
        page.binding.tvAddBookshelf.performClick()
        until("the shelf") { runBlocking(Dispatchers.IO) { db.getBookShelfDao().getAllBookId() }.containsAll(listOf(1, 2)) }
        until("the answer") { toast() == "已将书籍添加到书架" }
        // Every history row now reports existShelf 1.
        assertTrue(page.adapter.histories.all { it.existShelf == 1 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the select-all button's throttle
        // After the add the selection is empty, so this tap selects both rows again for the
        // delete.
        page.binding.tvSelectAll.performClick() // the selection was reset
        page.binding.tvDeleteHistory.performClick()
        // The delete asks for confirmation in a dialog; its confirm view carries the delete out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tv_confirm).performClick()
        // Both Room and the adapter must be empty, so the delete reaches the database as well as
        // the list.
        until("the deletion") { runBlocking(Dispatchers.IO) { db.getBrowseHistoryDao().getAllHistory() }.isEmpty() && page.adapter.histories.isEmpty() }
    }

    @Test
    fun shelfHistoryComesFromTheServerAndIsDeleted() {
        loggedIn("13300001111")
        // Book 3 is already in Room's shelf; the login event below sends it to the server as shelf
        // history.
        runBlocking(Dispatchers.IO) { db.getBookShelfDao().insert(BookShelf().apply { bookId = 3; bookName = "都市之逆光人生" }) }
        val activity = open(ReadHistoryActivity::class.java)
        // Switches to the second tab, whose page is ShelfHistoryFragment; idle lets the pager
        // create it.
        activity.dataBinding.viewPager.currentItem = 1
        idle()
        val page = activity.page(ShelfHistoryFragment::class.java)
        EventBus.getDefault().post(IsLoginEvent()) // as a login does: the shelf goes up as history (addBookshelfLog)
        until("the shelf history") { page.adapter.histories.any { it.book_id == 3 } }
        // The server's entry for book 3 carries existShelf 1.
        assertEquals(1, page.adapter.histories.first { it.book_id == 3 }.existShelf)

        activity.dataBinding.titleText.performClick()
        page.binding.textView3.performClick() // select all
        page.binding.textView2.performClick() // delete
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tv_confirm).performClick()
        // Waits for both the success toast and the emptied adapter.
        until("the deletion") { toast() == "删除成功" && page.adapter.histories.isEmpty() }
        page.loadDataLocally(listOf(3)) // ask the server again
        // A fixed pause rather than until, since the expected state equals the current one and
        // there is no change to wait for.
        Thread.sleep(300); idle()
        // Still empty after the reload, so the deleted entries do not come back.
        assertTrue(page.adapter.histories.isEmpty())
    }

    @Test
    fun historyManageOpensWithTwoTabsAndCloses() {
        val activity = open(HistoryManageActivity::class.java)
        // The history manager's pager holds two pages.
        assertEquals(2, activity.binding.contentPager.adapter!!.count)
        activity.binding.backButton.performClick()
        // The back button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsRowsOpenTheirScreensAndTheSwitchIsKept() {
        loggedIn("13300002222")
        val settings = open(SettingsActivity::class.java)
        val b = settings.dataBinding
        // Each row starts its own screen. started consumes one start per click, so the checks
        // follow the order of the clicks.
        b.itemFirst.performClick(); assertEquals(AboutUsActivity::class.java.name, started().component!!.className)
        b.itemSecond.performClick(); assertEquals(BaseInformationActivity::class.java.name, started().component!!.className)
        b.itemThird.performClick(); assertEquals(ClearCacheActivity::class.java.name, started().component!!.className)
        b.itemFourth.performClick(); assertEquals(UserInformationActivity::class.java.name, started().component!!.className)
        // Flipping the switch writes its new state to preferences under userSettings at once, with
        // no save step.
        b.notificationSwitch.isChecked = !b.notificationSwitch.isChecked
        assertEquals(b.notificationSwitch.isChecked, SpUtils.get(false, "userSettings"))
    }

    @Test
    fun clearingTheCacheEmptiesItsFolder() {
        // Puts one 2048-byte file in a cache subfolder. The screen shows it as 2.00KB: 2048 / 1024
        // = 2, printed with two decimals.
        File(app.cacheDir, "img").apply { mkdirs(); File(this, "a.png").writeBytes(ByteArray(2048)) }
        val activity = open(ClearCacheActivity::class.java)
        assertEquals("2.00KB", activity.dataBinding.cacheSizeText.text.toString())
        // Tapping the size clears the cache. The check covers the whole cache dir, so the img
        // folder itself must go as well as its file.
        activity.dataBinding.cacheSizeText.performClick()
        assertTrue(app.cacheDir.listFiles()!!.isEmpty())
        // After clearing, the label changes from a size to the empty-cache text.
        assertEquals("暂未发现", activity.dataBinding.cacheSizeText.text.toString())
    }

    @Test
    fun aboutUsOpensTheAgreementPagesInTheWebView() {
        val about = open(AboutUsActivity::class.java)
        // The first row starts a page screen; its intent is kept so WebViewActivity can be opened
        // with it below.
        about.dataBinding.firstLinearLayout.performClick()
        val first = started()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // BaseActivity drops a second start of one screen within 500 ms
        about.dataBinding.secondLinearLayout.performClick()
        // Compared as a set, so the test holds whichever row opens which of the policy and service
        // URLs.
        val urls = setOf(first.getStringExtra("url"), started().getStringExtra("url"))
        assertEquals(setOf(AppConfig.policyUrl, AppConfig.serviceUrl), urls)

        // setClass points the same intent, url extra included, at WebViewActivity.
        val web = open(WebViewActivity::class.java, first.setClass(app, WebViewActivity::class.java))
        // The WebView is the first child of the container layout.
        val view = web.findViewById<LinearLayout>(R.id.container).getChildAt(0) as WebView
        // The shadow records the last URL given to the WebView, which must be the row's url extra.
        assertEquals(first.getStringExtra("url"), shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun feedbackGoesToTheServerAndAnEmptyOneIsRefused() {
        val help = open(HelpAndFeedBackActivity::class.java)
        // First tap with no one logged in.
        help.dataBinding.contentLayout.performClick()
        // Without a login the login screen comes first, and opens the feedback screen after it (action "feed_back").
        assertEquals("feed_back", started().getStringExtra("actions"))
        // Once logged in, the same row opens the feedback screen directly.
        loggedIn("13300003333")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // BaseActivity drops a second start of one screen within 500 ms
        help.dataBinding.contentLayout.performClick()
        val intent = started()
        assertEquals(FeedBackActivity::class.java.name, intent.component!!.className)
        val page = open(FeedBackActivity::class.java, intent)
        // A phone number only, so the submit below has no feedback text.
        page.dataBinding.phoneInput.setText("13300003333")
        page.dataBinding.imageContainer.performClick() // submit
        // One idle is enough for the refusal toast, and the server records nothing.
        idle()
        assertEquals("请填写反馈内容", toast())
        assertTrue(server.feedback().isEmpty())

        // With text filled in, the submit reaches the server and the screen finishes on success.
        page.dataBinding.contentInput.setText("章节顺序错乱")
        page.dataBinding.imageContainer.performClick()
        until("the feedback") { page.isFinishing }
        // The server stores the feedback text under typeText and the phone under contact.
        assertEquals("章节顺序错乱", server.feedback()[0]["typeText"])
        assertEquals("13300003333", server.feedback()[0]["contact"])
    }

    @Test
    fun aReportGoesToTheServer() {
        loggedIn("13300004444")
        val page = open(ReportActivity::class.java)
        val b = page.dataBinding
        // Choosing a novel opens an AlertDialog search. Its EditText and ListView are reached by
        // walking the window's views with find.
        b.chooseNovelLayout.performClick(); idle()
        val search = ShadowDialog.getLatestDialog() as AlertDialog
        search.window!!.decorView.find(EditText::class.java).first().setText("青云")
        // The positive button runs the search for 青云 against the server.
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val list = search.window!!.decorView.find(android.widget.ListView::class.java).first()
        // One match comes back.
        until("the search") { list.adapter.count == 1 }
        // Picking the match fills the novel title label.
        list.performItemClick(null, 0, 0)
        assertEquals("青云剑录", b.novelTitleLabel.text.toString())

        // The reason picker is a list dialog; position 4 is the one labelled 其他.
        b.selectReportReasonLabel.performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 4, 4) }
        assertEquals("其他", b.selectReportReasonLabel.text.toString())
        b.userNickNameEdt.text = "读者"; b.phoneNumberEdt.text = "13300004444"; b.etContent.setText("抄袭")
        // Commit sends the report; the screen finishes once the server accepts it.
        b.btnCommit.performClick()
        until("the report") { page.isFinishing }
        // The server keeps the chosen novel's name as typeText and the content text as reason.
        assertEquals("青云剑录", server.reports()[0]["typeText"])
        assertEquals("抄袭", server.reports()[0]["reason"])
    }

    @Test
    fun theReportFormsPickersComeBackAfterARotation() {
        // Kept as a controller, not just the activity, so recreate can run a configuration change
        // on it.
        val screen = Robolectric.buildActivity(ReportActivity::class.java, Intent(app, ReportActivity::class.java)).setup()
        // Opens both pickers. They are fragments, found below by their tags.
        screen.get().dataBinding.chooseNovelLayout.performClick()
        screen.get().dataBinding.novelKindLabel.performClick(); idle()
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        screen.recreate()
        // The fragment manager restores both pickers into the new activity under their tags.
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("selectBookDialog"))
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("chooseNovelKindDialog"))
    }

    @Test
    fun theReadingPreferenceIsSaved() {
        loggedIn("13300005555")
        val page = open(ReadPreferSelectActivity::class.java)
        // Saving with nothing chosen is refused with a toast.
        page.dataBinding.btnSaveSetting.performClick()
        idle()
        assertEquals("请选择阅读喜好", toast())
        // Taps the second option, whose saved value is like_type 2.
        page.dataBinding.ll2.performClick()
        page.dataBinding.btnSaveSetting.performClick()
        // Polled for up to five seconds until like_type reads 2.
        until("the preference") { SpUtils.get(0, "like_type") == 2 }
        assertEquals("设置成功", toast())
    }

    @Test
    fun theEmptyScreenClosesItself() {
        val activity = open(EmptyActivity::class.java)
        // Moves the fake clock 600 ms so the finish the screen schedules for itself can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first search of a view tree for views of cls, the root included; used to reach views
     * inside dialogs that are looked up without ids.
     */
    private fun <V : View> View.find(cls: Class<V>): List<V> =
        if (cls.isInstance(this)) listOf(cls.cast(this)!!)
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).find(cls) } else emptyList()
}
