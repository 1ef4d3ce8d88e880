/*
 * Runs the reading screen for one book. The page view's PageLoader draws pages and calls back into
 * this activity on touches, page turns and chapter changes, and those callbacks store reading
 * history, shelf progress and time read through BookViewModel. A buy panel (layoutBuyMore) is
 * raised and lowered by setMenuVisible. That is driven by LiveData answers to requests made in
 * initData and onPageChange, and by EventBus payment and VIP events. Book details come from intent
 * extras written by start. Menus, drawer and bookmarks are wired in initView, and the battery
 * receiver registered there is unregistered in onDestroy, which also frees the loader.
 */
package com.jallenia.novel.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import user.UserSession as UserManager
import ad.BannerCloseCallback
import ad.BannerLoadCallback
import ad.BannerShowCallback
import ad.VideoErrorCallback
import ad.VideoStartCallback
import com.bumptech.glide.Glide
import com.jallenia.novel.R
import com.jallenia.novel.adapter.DrawerTableAdapter
import com.jallenia.novel.bean.DrawerChapterBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.event.RefreshEvent
import com.jallenia.novel.event.RefreshItemsEvent
import com.jallenia.novel.event.RewardAmountEvent
import com.jallenia.novel.event.VipExpireTimeEvent
import com.jallenia.novel.event.WeChatAuthEvent
import com.jallenia.novel.ui.adapter.BookMarkAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import com.ralteto.booklib.db.ChapterReadStatus
import dialog.BuyBookDialog
import app.dialog.RewardDialog as ChapterBuyDialog
import app.dialog.ConfirmDialog as ExitDialog
import app.dialog.ReadMenuDialog
import dialog.RewardAuthorDialog
import app.dialog.RewardDialog
import app.dialog.TipsDialogHolder as VipDialog
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.listener.DialogClickListener as AddMarkClickListener
import app.ui.listener.ConditionalClickListener as FontSizeMinusClickListener
import app.ui.listener.MultiActionClickListener as SystemBrightnessClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pageloader.OnPageChangeListener
import app.flip.PageLoader
import pageloader.PageStyle
import pageloader.ReadSettingManager
import app.flip.saveRecord
import pageloader.TouchListener
import app.util.PrefsStore
import app.novel.tasks.ReadBookMenuClick as AddShelfClick
import app.novel.tasks.addBookNetCoroutine
import app.novel.tasks.ReadSettingClickListener as BgColorClickListener
import app.novel.tasks.ReadBookSeekBarListener as BrightnessSeekBarListener
import app.novel.tasks.ReadBookProgressRunnable as ChapterChangeRunnable
import app.novel.tasks.ChapterListCallback as ChapterObserver
import app.novel.tasks.ReadBookSeekListener as ChapterSeekBarListener
import app.novel.tasks.ChapterCountObserver as ChapterSizeObserver
import readbook.ConsumeClickListener
import app.novel.tasks.DownloadChaptersTask
import app.novel.tasks.ReadBookDownloadClick as DownloadClick
import app.novel.tasks.ChapterContentLoader
import readbook.FetchChaptersResult
import readbook.FetchChaptersStart
import app.novel.tasks.ReadBookClickListener as FontSizeClickListener
import app.novel.tasks.ReadBookFlagHandler as HistoryObserver
import app.novel.tasks.ReadBookDayModeListener as IndexTabClick
import readbook.LoadBookTask
import app.novel.tasks.VipStatusCoroutine2
import app.novel.tasks.AdFreePriceCoroutine
import app.novel.tasks.BookMarkOrderToggle as MarkSortClick
import app.novel.tasks.ReadBookBackgroundListener as MenuClickListener
import app.novel.tasks.ReadBookThemeListener as MenuTapListener
import app.novel.tasks.DialogShowClickListener as MoreClick
import readbook.PanelClickListener
import com.jallenia.novel.ui.activity.ReadBookOpenNovelDetailLambda
import app.novel.tasks.ChapterItemClickListener
import com.ralteto.booklib.db.BookChapter
import app.novel.tasks.ActivityClickHandler as ReadClickListener
import app.novel.tasks.ActivityClickListener2 as ReadMenuClickListener
import app.novel.tasks.ViewClickListener as ReadModeClickListener
import app.novel.tasks.ActivityClickListener as ReadOptionClickListener
import app.novel.tasks.NavClickHandler as ReadViewClickListener
import readbook.SettingClickListener
import app.novel.tasks.syncReadChapter
import app.novel.tasks.ReadBookOrderToggleListener as TableSortClick
import app.novel.tasks.ReadBookNightModeListener as TableTabClick
import app.novel.tasks.ReadBookToggleListener as ToggleClickListener
import toast.ToastUtils2
import app.ui2.SpUtils
import app.ui2.throttleClick

/** The black theme label is no view of the binding's own: it is looked up in its layout. */
private val ActivityReadBookBinding.tvBlack: android.widget.TextView get() = root.findViewById(R.id.tv_black)

class ReadBookActivity : BaseActivity<ActivityReadBookBinding>(), OnPageChangeListener, TouchListener {
    // Extras are read lazily on first access; start always supplies book_id, so -1 appears only
    // when the activity is opened some other way.
    val bookIdValue: Int by lazy { intent.getIntExtra("book_id", -1) }
    // No start overload puts an index extra, so when opened through start this stays -1.
    private val chapterIndexValue: Int by lazy { intent.getIntExtra("index", -1) }
    // 打赏或支付的金额
    var rewardEvent: RewardAmountEvent? = null
    // Holds whether the book is on the shelf: set from the existShelf answer and by addToShelf.
    // While true the add-shelf banner stays hidden, back press skips the exit dialog and chapter
    // changes are sent to the server.
    var vipFlag: Boolean = false
    // Stamped in onStart and onStop; onStop turns the gap into whole minutes of reading.
    var startTime: Long = 0L
    var stopTime: Long = 0L
    // Backing list for drawerAdapter, which holds this same instance, so the select flags set in
    // onChapterChange are what the adapter draws.
    private val drawerChaptersValue: MutableList<DrawerChapterBean> by lazy { mutableListOf() }
    val drawerChapters: MutableList<DrawerChapterBean> get() = drawerChaptersValue
    val chapterCache: ArrayList<Any> by lazy { ArrayList<Any>() }
    // True while the top and bottom menus are shown; flipped only by toggleOverlay.
    var menuOverlayShown: Boolean = false
    // Taken from the page view in initView and set to null in onDestroy, which is why every use
    // goes through a safe call.
    var pageLoader: PageLoader? = null
    // 0 until a book purchase event arrives (pendingAction 1), then 1; any nonzero value keeps
    // onPageChange and the chapterNotFinish observer from raising the buy panel.
    var purchaseState: Int = 0
    // Read by addToShelf: false makes a successful add close the activity, true only hides the
    // add-shelf banner.
    var showAddShelf: Boolean = false
    var pageStyle: Int = 1
    private val bookNameValue: String by lazy { intent.getStringExtra("book_name") ?: "" }
    fun getBookName(): String = bookNameValue
    private val bookCoverValue: String by lazy { intent.getStringExtra("book_cover") ?: "" }
    fun getBookCover(): String = bookCoverValue
    private val isEndValue: Int by lazy { intent.getIntExtra("is_end", -1) }
    // Chapters counted for this book; loaded by the bookReadCount observer and raised by one for
    // each chapter with no read-status record, which decides when ads or the buy panel come up.
    var bookReadCount: Int = 0
    val bookViewModel: BookViewModel by viewModels()
    // Returned by onTouch when the menus are hidden. Cleared whenever the buy panel is raised, and
    // set again when it is lowered or a chapter needs nothing more.
    var menuClosed: Boolean = true
    // Deadline on the SystemClock.elapsedRealtime clock before which the buy panel is not raised;
    // 0 until one is loaded.
    var freeEndTime: Long = 0L

    // Saves a shelf entry built from the intent extras and the current chapter, stored 1-based: at
    // chapterPos 4 readChapter is 5 and the name reads 第5章 followed by that chapter's title.
    // source is stored as localBook; addShelf passes 1 when no login token is found. Afterwards
    // the book counts as shelved (vipFlag), and showAddShelf decides whether the screen closes or
    // the banner slides out.
    fun addToShelf(source: Int) {
        val shelf = BookShelf().apply {
            bookId = bookIdValue
            bookName = bookNameValue
            coverImg = bookCoverValue
            finish = isEndValue
            localBook = source
            haveRead = 1
            // Falls back to chapter 0 when the loader is gone.
            val chapterPos = pageLoader?.chapterPos ?: 0
            readChapter = chapterPos + 1
            chapterName = "第${readChapter}章 ${pageLoader?.chapterList?.get(chapterPos)?.chapterName.orEmpty()}"
            createTime = System.currentTimeMillis()
        }
        bookViewModel.addBookShelf(shelf)
        vipFlag = true
        showToast("加入成功")
        if (!showAddShelf) {
            finish()
        } else {
            dataBinding.layoutAddShelf.startAnimation(slideOutShortAnim)
            dataBinding.layoutAddShelf.visibility = View.GONE
        }
    }

    // Passed with author and bookSourceTag to the buy-book dialog.
    var bookTypeTag: String = ""

    var bookSourceTag: String = ""
    // Which payment the next type-3 pay event settles: 0 a tip, 1 a book purchase, -1 none;
    // onPaySuccessEvent resets it to -1.
    var pendingAction: Int = -1
    // Filled from the book_author extra in initData and shown in the drawer header.
    var author: String = ""
    // Set once the last page of a chapter is shown and never cleared here; it makes back press ask
    // before leaving when the book is not shelved.
    var lastPageReached: Boolean = false
    // True until the first freeEndTime answer arrives, so that answer only loads the deadline
    // without lowering the buy panel.
    var initialFreeEndPending: Boolean = true

    // Raises or lowers the buy panel. Raising clears menuClosed, locks the drawer shut and loads a
    // banner ad into flAd. Past 50 chapters read (bookReadCount 51 or more), the close icon is
    // made invisible and the panel's corners are squared. Lowering unlocks the drawer, clears
    // hasChapterNotFinish and stores finish type 1 for the book.
    fun setMenuVisible(visible: Boolean) {
        if (visible) {
            if (bookReadCount > 50) {
                dataBinding.ivCloseBuyMore.visibility = View.INVISIBLE
                dataBinding.shapeBuyContent.shapeBuilder?.setShapeCornersRadius(0F)
                dataBinding.shapeBuyContent.shapeBuilder?.into(dataBinding.layoutBuyMore)
            }
            menuClosed = false
            dataBinding.layoutBuyMore.visibility = View.VISIBLE
            dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            baseAdShow(dataBinding.flAd, BannerLoadCallback, BannerShowCallback, BannerCloseCallback)
        } else {
            menuClosed = true
            dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            dataBinding.layoutBuyMore.visibility = View.GONE
            hasChapterNotFinish = false
            bookViewModel.updateChapterFinishType(bookIdValue, 1)
        }
    }

    // Makes the status bar transparent and hides the navigation bar for full-screen reading.
    fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    // Built on first use; the tip button and amountEvent both use this instance, and rewardDialog
    // below returns it too.
    val chapterBuyDialog: ChapterBuyDialog by lazy {
        ChapterBuyDialog(this).apply { actionListener = LaunchReadBookTask(this@ReadBookActivity) }
    }
    // Opened from the buy-book button with the book's name, cover, type tag, author and source
    // tag.
    val buyBookDialog: BuyBookDialog by lazy {
        BuyBookDialog(this).apply { onPayClick = ReadBookEnableFlagLambda(this@ReadBookActivity) }
    }
    val readMenuDialog: ReadMenuDialog by lazy {
        ReadMenuDialog(this).apply { listener = ReadBookMenuListener(this@ReadBookActivity) }
    }
    // Shown by onBackPressed with the book title when leaving an unshelved book after reaching a
    // last page.
    private val exitDialog: ExitDialog by lazy {
        ExitDialog(this).apply { listener = ReadBookCallback(this@ReadBookActivity) }
    }
    val vipDialog: VipDialog by lazy {
        VipDialog(this).apply { onConfirmClick = ReadBookDeleteListener(this@ReadBookActivity) }
    }
    // The tip dialog of the read menu is the one chapterBuyDialog holds.
    val rewardDialog: RewardDialog get() = chapterBuyDialog
    private val rewardAuthorDialog: RewardAuthorDialog by lazy {
        RewardAuthorDialog(this).apply {
            onHideAd = ReadBookHideAdLambda(this@ReadBookActivity)
            onDisableAd = ReadBookDisableAdLambda(this@ReadBookActivity)
            onSetFlag = ReadBookSetFlagLambda(this@ReadBookActivity)
        }
    }
    // Wraps drawerChapters itself, not a copy.
    val drawerAdapter: DrawerTableAdapter by lazy {
        DrawerTableAdapter(drawerChapters)
    }
    // Starts empty; the bookMarkLive observer in loadData swaps in the stored marks.
    val bookMarkAdapter: BookMarkAdapter by lazy {
        BookMarkAdapter(this, ArrayList()).apply {
            c = ChapterItemClickListener(this@ReadBookActivity)
            d = ReadBookDeleteBookmarkLambda(this@ReadBookActivity)
        }
    }
    // Answer of getNotFinishChapter; while true, a newly opened chapter raises the buy panel.
    // Cleared when the panel is lowered.
    var hasChapterNotFinish: Boolean = false
    // Registered in initView for battery changes and minute ticks. Both redraw the current page
    // through autoPrevPage(true), and that call is skipped while pageAnim reports it is running.
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                // 获取当前电量
                val level = intent.getIntExtra("level", 0)
                // The level, 0 when the extra is missing, is stored on the loader before the
                // redraw.
                pageLoader?.let { loader ->
                    // 更新页面提示电池电量
                    loader.batteryLevel = level
                    val view = loader.pageView
                    if (!(view.pageAnim?.isRunning ?: false)) {
                        view.autoPrevPage(true)
                    }
                }
            } else if (intent.action == Intent.ACTION_TIME_TICK) {
                // Minute ticks store nothing but redraw the page in the same way as the battery
                // case.
                pageLoader?.let { loader ->
                    val view = loader.pageView
                    if (!(view.pageAnim?.isRunning ?: false)) {
                        view.autoPrevPage(true)
                    }
                }
            }
        }
    }

    // When no user is in memory, it is restored from the JSON saved under user_info_bean_json.
    // With no token the book is shelved locally only; with one, addBookNetCoroutine runs on the IO
    // dispatcher with this activity.
    fun addShelf() {
        if (UserManager.userBean == null) {
            val json = getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserManager.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // Falls back to a new UserBean when nothing was stored, and its token decides the branch
        // below.
        val token = (UserManager.userBean ?: UserBean()).token
        if (token.isNullOrEmpty()) {
            addToShelf(1)
        } else {
            launch(Dispatchers.IO) { addBookNetCoroutine(token, bookIdValue, this@ReadBookActivity) }
        }
    }

    // Asks the view model for this book's chapters and routes the bookChapter answer to
    // ChapterObserver, passing refresh along.
    fun loadChapters(refresh: Boolean) {
        bookViewModel.getChapter(bookIdValue)
        bookViewModel.bookChapter.observe(this, Observer(ChapterObserver(this, refresh)))
    }

    // Order matters: the loader must be taken and given this activity as listener before the
    // style, night mode and touch wiring below act on it. A chapter list the loader already holds
    // is passed to onCategoryFinish right away.
    override fun initView() {
        initImmersionBar()
        // The answer arrives through the existShelf observer in initObserver and sets vipFlag.
        bookViewModel.existShelf(bookIdValue)
        pageLoader = dataBinding.pageView.getPageLoader()
        pageLoader?.let { loader ->
            loader.pageChangeListener = this
            if (loader.isChapterListPrepare) {
                onCategoryFinish(loader.chapterList)
            }
        }
        dataBinding.pageView.setTouchListener(this)
        dataBinding.layoutDrawerHeader.throttleClick(2000L, ReadBookOpenNovelDetailLambda(this))
        dataBinding.layoutBottomMenu.setOnClickListener(ConsumeClickListener())
        dataBinding.ivBack.setOnClickListener(ReadMenuClickListener(this, 4))
        dataBinding.llMore.throttleClick(2000L, MoreClick(this))
        dataBinding.llDownload.throttleClick(2000L, DownloadClick(this))
        dataBinding.layoutAddShelf.throttleClick(2000L, AddShelfClick(this))
        // The total chapter count comes back through ChapterSizeObserver.
        bookViewModel.getChapterTotalSize(bookIdValue)
        bookViewModel.bookChapterSize.observe(this, Observer(ChapterSizeObserver(this)))
        // A saved background of 0 to 4 picks BG_0 to BG_4 and marks that swatch with the same
        // image; any other value, such as 5, selects the eye-care style instead.
        val bgIndex = SpUtils.get(0, "bgIndex")
        if (bgIndex == 0) {
            pageLoader?.setPageStyle(PageStyle.BG_0)
            dataBinding.ivBgColor0.isSelected = true
            dataBinding.ivBgColor0.setImageResource(2131820596)
        } else if (bgIndex == 1) {
            pageLoader?.setPageStyle(PageStyle.BG_1)
            dataBinding.ivBgColor1.isSelected = true
            dataBinding.ivBgColor1.setImageResource(2131820596)
        } else if (bgIndex == 2) {
            pageLoader?.setPageStyle(PageStyle.BG_2)
            dataBinding.ivBgColor2.isSelected = true
            dataBinding.ivBgColor2.setImageResource(2131820596)
        } else if (bgIndex == 3) {
            pageLoader?.setPageStyle(PageStyle.BG_3)
            dataBinding.ivBgColor3.isSelected = true
            dataBinding.ivBgColor3.setImageResource(2131820596)
        } else if (bgIndex == 4) {
            pageLoader?.setPageStyle(PageStyle.BG_4)
            dataBinding.ivBgColor4.isSelected = true
            dataBinding.ivBgColor4.setImageResource(2131820596)
        } else {
            pageLoader?.setPageStyle(PageStyle.EYE)
            dataBinding.ivEyeCare.isSelected = true
        }
        dataBinding.ivBgColor0.setOnClickListener(MenuClickListener(0, this, dataBinding))
        dataBinding.ivBgColor1.setOnClickListener(MenuTapListener(0, this, dataBinding))
        dataBinding.ivBgColor2.setOnClickListener(BgColorClickListener(0, this, dataBinding))
        dataBinding.ivBgColor3.setOnClickListener(SettingClickListener(this, dataBinding))
        dataBinding.ivBgColor4.setOnClickListener(PanelClickListener(this, dataBinding, 0))
        ReadSettingManager.getInstance()
        // The brightness bar starts at the saved value, or 40 when none is saved; setBrightness
        // stores later levels under the same key.
        dataBinding.sbBrightness.progress = PrefsStore.getInstance().getInt("shared_read_brightness", 40)
        dataBinding.sbBrightness.setOnSeekBarChangeListener(BrightnessSeekBarListener(this))
        dataBinding.ivEyeCare.setOnClickListener(PanelClickListener(this, dataBinding, 1))
        dataBinding.tvSystemBrightness.setOnClickListener(SystemBrightnessClickListener(2, dataBinding, this))
        // Highlights the saved page-turn mode button, or 0 when none is saved.
        selectTabIndex(SpUtils.get(0, "modeIndex") as Int)
        dataBinding.tvPageMode0.setOnClickListener(ReadModeClickListener(this, 2))
        dataBinding.tvPageMode1.setOnClickListener(ReadClickListener(this, 4))
        dataBinding.tvPageMode2.setOnClickListener(ReadViewClickListener(this, 3))
        dataBinding.tvPageMode3.setOnClickListener(ReadOptionClickListener(this, 5))
        dataBinding.tvPageMode4.setOnClickListener(ToggleClickListener(this, 1))
        // shared with the font size buttons, which change it
        val fontSize = Ref.IntRef()
        ReadSettingManager.getInstance()
        fontSize.element = ReadSettingManager.getTextSize()
        dataBinding.tvFontSize.text = fontSize.element.toString()
        dataBinding.tvFontPlus.setOnClickListener(FontSizeClickListener(0, fontSize, this, dataBinding))
        dataBinding.tvFontMinus.setOnClickListener(FontSizeMinusClickListener(1, fontSize, this, dataBinding))

        // A true userSettings flag forces night mode; otherwise the shared_night_mode preference
        // (default false) decides. With userSettings false and the stored flag true, night mode is
        // on.
        val userSettings = SpUtils.get(false, "userSettings") as Boolean
        val nightMode = if (userSettings) {
            userSettings
        } else {
            ReadSettingManager.getInstance()
            PrefsStore.getInstance().sharedReadable.getBoolean("shared_night_mode", false)
        }
        dataBinding.ivNight.isSelected = nightMode
        pageLoader?.setNightMode(nightMode)
        dataBinding.llNight.setOnClickListener(MenuTapListener(1, this, dataBinding))
        dataBinding.ivNight.setOnClickListener(ToggleClickListener(this, 0))
        dataBinding.llCatalog.setOnClickListener(SettingClickListener(dataBinding, this))
        dataBinding.llSetting.setOnClickListener(PanelClickListener(this, dataBinding, 2))
        dataBinding.tvAddMark.setOnClickListener(AddMarkClickListener(1, this, dataBinding))
        dataBinding.tvMark.setOnClickListener(MenuClickListener(1, this, dataBinding))
        dataBinding.sbChapterProgress.setOnSeekBarChangeListener(ChapterSeekBarListener(this))
        dataBinding.layoutSettingMenu.setOnClickListener(ConsumeClickListener())
        // The catalog tab starts selected in the drawer.
        dataBinding.tvTableTab.isSelected = true
        dataBinding.ivTableTab.isSelected = true
        // Keeps llCatalog selected while the drawer is open.
        dataBinding.drawerLayout.addDrawerListener(DrawerBindingListener(dataBinding))
        Glide.with(this).load(getBookCover()).into(dataBinding.ivBookCover)
        dataBinding.tvBookName.text = getBookName()
        dataBinding.tvAuthor.text = "作者: $author"
        drawerAdapter.setOnItemClickListener(ChapterItemClickListener(this))
        dataBinding.rvTable.adapter = drawerAdapter
        dataBinding.layoutTableSort.throttleClick(2000L, TableSortClick(dataBinding, this))
        dataBinding.rvMark.adapter = bookMarkAdapter
        dataBinding.layoutMarkSort.throttleClick(2000L, MarkSortClick(this, dataBinding))
        dataBinding.tvTable.throttleClick(2000L, TableTabClick(this, dataBinding))
        dataBinding.tvIndex.throttleClick(2000L, IndexTabClick(this, dataBinding))
        // ACTION_TIME_TICK fires each minute and is delivered only to receivers registered in
        // code, as this one is.
        val intentFlag = IntentFilter()
        intentFlag.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFlag.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(batteryReceiver, intentFlag)
        // The reading guide appears only on the first open: the flag is written false as soon as
        // it is shown.
        val firstRead = SpUtils.get(true, "first_read")
        if ((firstRead as? Boolean) ?: true) {
            dataBinding.ivReadGuide.visibility = View.VISIBLE
            SpUtils.put(false, "first_read")
        }
        dataBinding.ivReadGuide.throttleClick(2000L) {
            dataBinding.ivReadGuide.visibility = View.GONE
        }
        dataBinding.ivCloseBuyMore.throttleClick(2000L) {
            // Closing the buy panel goes through a rewarded ad; CloseBuyAdReward and
            // CloseBuyAdFail get the outcome.
            BaseActivity.showRewardAd(1, this, CloseBuyAdReward(this), CloseBuyAdFail(this))
        }
        dataBinding.layoutShowAd.throttleClick(2000L) {
            // Plays a video ad, with ShowAdReward on success.
            showVideoAd(VideoStartCallback, ShowAdReward(this), VideoErrorCallback)
        }
        dataBinding.tvRewardAuthor.throttleClick(2000L) {
            // Tipping needs a login; otherwise the user is sent to choose a login method.
            if (UserManager.isLogin(this)) {
                chapterBuyDialog.mDialog.show()
            } else {
                ToastUtils2.show("请先登录")
                ChooseLoginMethodActivity.start(this)
            }
        }
        dataBinding.stvBuyBook.throttleClick(2000L) {
            buyBookDialog.show(
                getBookName(),
                getBookCover(),
                bookTypeTag,
                author,
                bookSourceTag
            )
        }
        dataBinding.stvBuyVip.throttleClick(2000L) {
            startActivity(Intent(this, BuyVipActivity::class.java))
        }
        // The tip text's format string receives the book title twice, both wrapped in 《》.
        dataBinding.tvBuyTip.text = String.format(getString(2131493116), "《${getBookName()}》", "《${getBookName()}》")
    }

    // For an unshelved book with a last page reached, the exit dialog opens instead of leaving.
    // For other unshelved books the screen leaves at once. For a shelved book the shelf entry's
    // time is updated before leaving.
    override fun onBackPressed() {
        if (!vipFlag) {
            if (lastPageReached) {
                exitDialog.title?.text = "《${getBookName()}》"
                exitDialog.mDialog.show()
            } else {
                super.onBackPressed()
            }
        } else {
            bookViewModel.updateShelfTime(System.currentTimeMillis(), bookIdValue)
            super.onBackPressed()
        }
    }

    // Stops the battery and clock broadcasts, cancels the loader's disposable and drops its
    // chapter and page lists. pageLoader is nulled last, so later callbacks find nothing to act
    // on.
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
        // release the loaded book data
        pageLoader?.let { loader ->
            loader.isChapterListPrepare = false
            loader.disposable?.dispose()
            loader.bookInfo?.chapters?.clear()
            loader.pageList = null
            loader.prePageList = null
            loader.nextPageList = null
        }
        pageLoader = null
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    // Adds the minutes since onStart to the stored read time. When the total is positive, it saves
    // it and posts RefreshEvent with the text N分钟 and ReadProgressEvent with N.
    override fun onStop() {
        super.onStop()
        stopTime = System.currentTimeMillis()
        val bean = UserManager.getReadTime()
        // Whole minutes, rounded down at each step: 150,000 ms gives 150 s and then 2 minutes,
        // while a stay under 60 s adds 0.
        val minutes = BigDecimal(stopTime - startTime).divide(BigDecimal(1000), RoundingMode.FLOOR)
            .divide(BigDecimal(60), RoundingMode.FLOOR).toInt()
        bean.time = bean.time + minutes
        bean.markTime = System.currentTimeMillis()
        if (bean.time > 0) {
            UserManager.saveReadTime(bean)
            EventBus.getDefault().post(RefreshEvent("${bean.time}分钟"))
            EventBus.getDefault().post(ReadProgressEvent(bean.time))
        }
    }

    override fun onLongPress() {
    }

    // Runs on the main thread when a gift is picked. The event is kept in rewardEvent, where
    // onPaySuccessEvent later reads its amount. The tip dialog shows the gift: amount 5 with
    // isPoint 1 reads 5金币, otherwise ￥5. The send button then takes its active text and background
    // colors.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun amountEvent(event: RewardAmountEvent) {
        rewardEvent = event
        val dialog = chapterBuyDialog
        val giftName = event.giftName
        val amount = event.amount
        val isPoint = event.isPoint == 1
        dialog.tvGiftName?.visibility = View.VISIBLE
        dialog.layoutGift?.visibility = View.VISIBLE
        dialog.tvGiftPrice?.visibility = View.VISIBLE
        dialog.tvGiftName?.text = giftName
        if (isPoint) {
            dialog.tvGiftPrice?.text = "${amount}金币"
        } else {
            dialog.tvGiftPrice?.text = "￥$amount"
        }
        dialog.stvSend?.setTextColor(dialog.sendTextColor)
        dialog.stvSend?.shapeBuilder?.let { builder ->
            builder.setShapeSolidColor(dialog.sendBgColor)
            builder.into(dialog.stvSend)
        }
    }

    // A touch while the menus are up only hides them and returns false; otherwise menuClosed is
    // returned, which is false while the buy panel is raised.
    override fun onTouch(): Boolean {
        if (menuOverlayShown) {
            toggleOverlay()
            return false
        }
        return menuClosed
    }

    override fun nextPage() {
    }

    override fun onPageChange(pos: Int) {
        val loader = pageLoader
        // Saves book, chapter and page as reading history in the loader's scope, only when
        // chapters are loaded and the book id is known.
        if (loader != null && loader.chapterList.isNotEmpty() && loader.bookInfo?.bookid != null) {
            loader.readHistory?.bookId = loader.bookInfo?.bookid ?: -1
            loader.readHistory?.chapter = loader.chapterPos
            loader.readHistory?.page = pos
            loader.scope.launch { loader.saveRecord() }
        }
        val currentLoader = pageLoader
        // pos is 0-based: with 10 pages, pos 9 marks the last page.
        if (currentLoader != null && pos + 1 == (currentLoader.pageList?.size ?: 0)) {
            lastPageReached = true
        }
        // At the last page, for a reader who is not VIP, has not bought the book and is past
        // freeEndTime, the chapter's read status is requested; the chapterReadStatus observer then
        // decides whether the buy panel comes up.
        val lastIndex = pageLoader?.let { (it.pageList?.size ?: 0) - 1 } ?: 0
        if (pos == lastIndex && !UserManager.isVip(this) && purchaseState == 0 &&
            SystemClock.elapsedRealtime() > freeEndTime
        ) {
            menuClosed = false
            bookViewModel.getChapterReadStatus(bookIdValue, pageLoader?.chapterPos ?: 0)
        }
    }

    override fun prePage() {
    }

    // pos is the 0-based chapter, while history and shelf store it 1-based, so pos 2 becomes
    // chapter 3 named 第3章 plus the title.
    override fun onChapterChange(pos: Int) {
        val chapterNum = pos + 1
        val history = BrowseHistory().apply {
            bookId = bookIdValue
            bookName = bookNameValue
            coverImg = bookCoverValue
            finish = isEndValue
            chapterName = "第${chapterNum}章 ${pageLoader?.chapterList?.get(pos)?.chapterName.orEmpty()}"
            chapter = chapterNum
            lastReadTime = System.currentTimeMillis()
        }
        bookViewModel.insertOrUpdateBrowse(history)
        bookViewModel.updateShelfChapter(bookIdValue, history.chapter, history.chapterName)
        // Only shelved books with a login token are synced to the server, on the IO dispatcher.
        if (vipFlag) {
            val chapterTitle = pageLoader?.chapterList?.get(pos)?.chapterName.orEmpty()
            if (UserManager.userBean == null) {
                val json = getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserManager.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            val token = (UserManager.userBean ?: UserBean()).token
            if (!token.isNullOrEmpty()) {
                launch(Dispatchers.IO) { syncReadChapter(this@ReadBookActivity, token, chapterNum, chapterTitle) }
            }
        }
        // Moves the drawer highlight: at chapter 0 the first row is selected, otherwise the row
        // whose position equals pos; all other rows are cleared.
        if (pageLoader?.chapterPos == 0) {
            drawerChapters.forEachIndexed { index, item -> item.select = index == 0 }
        } else {
            drawerChapters.forEach { item ->
                item.select = item.position == pos
            }
        }
        // The remaining UI updates for the new chapter run on the main thread.
        runOnUiThread(ChapterChangeRunnable(this, pos))
    }

    // ChapterContentLoader emits into the flow on the IO dispatcher, and FetchChaptersStart runs
    // there too because flowOn covers the operators above it. FetchChaptersResult sits below
    // flowOn, so it runs in lifecycleScope on the main thread, and collection stops when the
    // activity is destroyed.
    override fun requestChapters(list: ArrayList<*>) {
        flow { ChapterContentLoader(this@ReadBookActivity, list as List<BookChapter>).load(this) }
            .onStart(FetchChaptersStart(this))
            .flowOn(Dispatchers.IO)
            .onEach(FetchChaptersResult(this))
            .launchIn(lifecycleScope)
    }

    override fun onCategoryFinish(chapters: ArrayList<*>) {
    }

    // A tap in the middle of the page shows or hides the menus.
    override fun center() {
        toggleOverlay()
    }

    override fun cancel() {
    }

    override fun getLayoutId(): Int {
        return 2131427450
    }

    // Each observer here answers a request made in initData, initView or onPageChange.
    override fun initObserver() {
        bookViewModel.existShelf.observe(this, Observer {
            // Whether the book is on the shelf.
            vipFlag = it!!
        })
        // A non-empty list of chapters to download starts DownloadChaptersTask and shows the
        // download bar; the toast warns that leaving the screen stops it.
        bookViewModel.downChapter.observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                showToast("下载中请勿退出本界面，否则会中断下载。")
                dataBinding.layoutDownloading.visibility = View.VISIBLE
                DownloadChaptersTask(this, list).start()
            }
        })
        // Null means this chapter has no read-status record yet, so it is counted now. On every
        // fifth chapter up to 20, a rewarded ad is shown and the task is marked done. Past 20, the
        // buy panel comes up and the task stays open. Any other count is marked done and reading
        // goes on, so count 10 shows an ad, 25 raises the panel and 7 passes.
        bookViewModel.chapterReadStatus.observe(this, Observer {
            if (it == null) {
                // An unfinished chapter left over from before raises the panel whatever the count.
                if (hasChapterNotFinish) {
                    menuClosed = false
                    setMenuVisible(true)
                }
                val initialChapter = ChapterReadStatus(
                    bookId = bookIdValue,
                    chapterPos = pageLoader?.chapterPos ?: 0,
                    readStatus = 1
                )
                bookReadCount++
                bookViewModel.addBookReadCount(bookIdValue, bookReadCount)
                if (bookReadCount % 5 == 0 && bookReadCount <= 20) {
                    initialChapter.finishTask = 1
                    BaseActivity.showRewardAd(1, this, ReadCountAdReward(this), ReadCountAdFail(this))
                } else if (bookReadCount % 5 == 0 && bookReadCount in 21..50) {
                    setMenuVisible(true)
                } else if (bookReadCount % 5 == 0 && bookReadCount > 50) {
                    setMenuVisible(true)
                } else {
                    initialChapter.finishTask = 1
                    menuClosed = true
                }
                // The record is stored in every branch, so each chapter is counted only once.
                bookViewModel.addReadChapter(initialChapter)
            } else {
                // For a known chapter, a finished task lets reading go on; otherwise the panel is
                // raised again.
                if (it.finishTask == 1) {
                    menuClosed = true
                } else {
                    menuClosed = false
                    setMenuVisible(true)
                }
            }
        })
        // The first answer only loads the deadline; later non-null answers also lower the buy
        // panel.
        bookViewModel.freeEndTime.observe(this, Observer {
            if (it != null) {
                freeEndTime = it
                if (!initialFreeEndPending) {
                    setMenuVisible(false)
                }
            }
            initialFreeEndPending = false
        })
        // On entry, an unfinished chapter raises the panel unless the reader is VIP, has bought
        // the book or is still within free time.
        bookViewModel.chapterNotFinish.observe(this, Observer {
            hasChapterNotFinish = it ?: false
            if (!UserManager.isVip(this) && purchaseState == 0 && SystemClock.elapsedRealtime() > freeEndTime &&
                hasChapterNotFinish
            ) {
                menuClosed = false
                setMenuVisible(true)
            }
        })
        // A null count loads as 0.
        bookViewModel.bookReadCount.observe(this, Observer {
            bookReadCount = it ?: 0
        })
    }

    // Starts the loads whose answers the observers in initObserver handle: read count, free-time
    // deadline and unfinished chapter.
    override fun initData() {
        author = intent.getStringExtra("book_author").orEmpty()
        bookViewModel.getBookReadCount(bookIdValue)
        bookViewModel.getFreeEndTime(bookIdValue)
        bookViewModel.getNotFinishChapter(bookIdValue)
    }

    // Starts the book load and history check, then fetches the ad-free price, the bookmarks and,
    // when logged in, the VIP status; the background work runs on the IO dispatcher.
    override fun loadData() {
        bookViewModel.checkBook(bookIdValue)
        bookViewModel.haveHistory.observe(this, Observer(HistoryObserver(this)))
        launch(Dispatchers.IO) { LoadBookTask(this@ReadBookActivity)() }
        if (UserManager.userBean == null) {
            val json = getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserManager.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        val token = (UserManager.userBean ?: UserBean()).token
        // Runs even without a login, with whatever token was found, which may be null.
        launch(Dispatchers.IO) { AdFreePriceCoroutine(this@ReadBookActivity, token)() }
        bookViewModel.getAllBookMark(bookIdValue)
        bookViewModel.bookMarkLive.observe(this, Observer {
            if (it == null) return@Observer
            // The received list replaces the adapter's marks before it redraws.
            bookMarkAdapter.markList = it as ArrayList
            bookMarkAdapter.g = true
            bookMarkAdapter.notifyDataSetChanged()
            val empty = it.isEmpty()
            if (empty != bookMarkAdapter.j) {
                bookMarkAdapter.j = empty
                bookMarkAdapter.g = true
                bookMarkAdapter.notifyDataSetChanged()
            }
        })
        if (UserManager.userBean == null) {
            val json = getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserManager.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // A null token becomes empty here, so VIP status is checked only when logged in.
        val rewardToken = (UserManager.userBean ?: UserBean()).token ?: ""
        if (rewardToken.isNotEmpty()) {
            launch(Dispatchers.IO) { VipStatusCoroutine2(rewardToken)() }
        }
    }

    // Shows or hides the top and bottom menus with animations; hiding also closes the setting
    // menu. The add-shelf banner joins in only while the book is not shelved. The flag flips last,
    // so both branches test the state from before the tap.
    fun toggleOverlay() {
        if (menuOverlayShown) {
            dataBinding.layoutTopMenu.startAnimation(fadeInShortAnim)
            dataBinding.layoutBottomMenu.startAnimation(fadeOutShortAnim)
            if (!vipFlag) {
                dataBinding.layoutAddShelf.startAnimation(slideOutShortAnim)
                dataBinding.layoutAddShelf.visibility = View.GONE
            }
            dataBinding.layoutTopMenu.visibility = View.GONE
            dataBinding.layoutBottomMenu.visibility = View.GONE
            dataBinding.layoutSettingMenu.visibility = View.GONE
        } else {
            dataBinding.layoutTopMenu.visibility = View.VISIBLE
            dataBinding.layoutBottomMenu.visibility = View.VISIBLE
            if (!vipFlag) {
                dataBinding.layoutAddShelf.visibility = View.VISIBLE
                dataBinding.layoutAddShelf.startAnimation(slideRightInAnim)
            }
            dataBinding.layoutTopMenu.startAnimation(fadeInAnim)
            dataBinding.layoutBottomMenu.startAnimation(fadeOutAnim)
        }
        menuOverlayShown = !menuOverlayShown
    }

    // -100 hands brightness back to the system and is not saved; any other level is saved and
    // applied as level/100, so 40 gives 0.4.
    fun setBrightness(level: Int) {
        val lp = window.attributes
        if (level == -100) {
            // 跟随系统亮度
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            ReadSettingManager.getInstance()
            PrefsStore.getInstance().putInt("shared_read_brightness", level)
            lp.screenBrightness = level.toFloat() / 100
        }
        window.attributes = lp
    }

    // Clears the selection and image on every swatch except the clicked one, and does not change
    // the clicked swatch itself. Eye care is untouched, and an unknown id changes nothing.
    fun selectBgColor(selectedColor: Int) {
        dataBinding.run {
            when (selectedColor) {
                R.id.iv_bg_color0 -> {
                    ivBgColor1.isSelected = false
                    ivBgColor2.isSelected = false
                    ivBgColor3.isSelected = false
                    ivBgColor4.isSelected = false
                    ivBgColor1.setImageDrawable(null)
                    ivBgColor2.setImageDrawable(null)
                    ivBgColor3.setImageDrawable(null)
                    ivBgColor4.setImageDrawable(null)
                }

                R.id.iv_bg_color1 -> {
                    ivBgColor0.isSelected = false
                    ivBgColor2.isSelected = false
                    ivBgColor3.isSelected = false
                    ivBgColor4.isSelected = false
                    ivBgColor0.setImageDrawable(null)
                    ivBgColor2.setImageDrawable(null)
                    ivBgColor3.setImageDrawable(null)
                    ivBgColor4.setImageDrawable(null)
                }

                R.id.iv_bg_color2 -> {
                    ivBgColor1.isSelected = false
                    ivBgColor0.isSelected = false
                    ivBgColor3.isSelected = false
                    ivBgColor4.isSelected = false
                    ivBgColor1.setImageDrawable(null)
                    ivBgColor0.setImageDrawable(null)
                    ivBgColor3.setImageDrawable(null)
                    ivBgColor4.setImageDrawable(null)
                }

                R.id.iv_bg_color3 -> {
                    ivBgColor1.isSelected = false
                    ivBgColor2.isSelected = false
                    ivBgColor0.isSelected = false
                    ivBgColor4.isSelected = false
                    ivBgColor1.setImageDrawable(null)
                    ivBgColor2.setImageDrawable(null)
                    ivBgColor0.setImageDrawable(null)
                    ivBgColor4.setImageDrawable(null)
                }

                R.id.iv_bg_color4 -> {
                    ivBgColor1.isSelected = false
                    ivBgColor2.isSelected = false
                    ivBgColor3.isSelected = false
                    ivBgColor0.isSelected = false
                    ivBgColor1.setImageDrawable(null)
                    ivBgColor2.setImageDrawable(null)
                    ivBgColor3.setImageDrawable(null)
                    ivBgColor0.setImageDrawable(null)
                }
            }
        }
    }

    // Selects both the label and the icon of the chosen theme and clears the other two pairs; an
    // id outside the three changes nothing.
    fun selectThemeMode(selectedId: Int) {
        dataBinding.run {
            when (selectedId) {
                R.id.tv_white -> {
                    tvWhite.isSelected = true
                    ivWhite.isSelected = true
                    tvBlack.isSelected = false
                    ivBlack.isSelected = false
                    tvPink.isSelected = false
                    ivPink.isSelected = false
                }

                R.id.tv_black -> {
                    tvBlack.isSelected = true
                    ivBlack.isSelected = true
                    tvWhite.isSelected = false
                    ivWhite.isSelected = false
                    tvPink.isSelected = false
                    ivPink.isSelected = false
                }

                R.id.tv_pink -> {
                    tvPink.isSelected = true
                    ivPink.isSelected = true
                    tvWhite.isSelected = false
                    ivWhite.isSelected = false
                    tvBlack.isSelected = false
                    ivBlack.isSelected = false
                }
            }
        }
    }

    // Selects exactly one of the five page-mode buttons for 0 to 4; any other index leaves them as
    // they are.
    fun selectTabIndex(selectId: Int) {
        dataBinding.run {
            when (selectId) {
                0 -> {
                    tvPageMode0.isSelected = true
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = false
                }

                1 -> {
                    tvPageMode1.isSelected = true
                    tvPageMode0.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = false
                }

                2 -> {
                    tvPageMode2.isSelected = true
                    tvPageMode1.isSelected = false
                    tvPageMode0.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode4.isSelected = false
                }

                3 -> {
                    tvPageMode3.isSelected = true
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode0.isSelected = false
                    tvPageMode4.isSelected = false
                }

                4 -> {
                    tvPageMode4.isSelected = true
                    tvPageMode1.isSelected = false
                    tvPageMode2.isSelected = false
                    tvPageMode3.isSelected = false
                    tvPageMode0.isSelected = false
                }
            }
        }
    }

    // Acts only on type 3. A tip (pendingAction 0) grants one day of free reading per unit of the
    // last picked gift's amount, counted on elapsedRealtime and stored for the book: amount 3
    // gives 3 × 86,400,000 = 259,200,000 ms. A book purchase (1) sets purchaseState and lowers the
    // panel.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        if (event.type == 3) {
            if (pendingAction == 0) {
                ToastUtils2.show("打赏成功")
                chapterBuyDialog.dismiss()
                // The amount widens to Long before the multiplication, so large amounts do not
                // overflow Int.
                val freeEndMs = (rewardEvent?.amount ?: 0).toLong() * 86400 * 1000
                val freeEnd = SystemClock.elapsedRealtime() + freeEndMs
                bookViewModel.addBookFreeEndTime(bookIdValue, freeEnd)
            } else if (pendingAction == 1) {
                buyBookDialog.mDialog.dismiss()
                purchaseState = 1
                setMenuVisible(false)
                ToastUtils2.show("已成功购买本书权益")
            }
            pendingAction = -1
        }
    }

    // A new VIP expiry lowers the buy panel.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun buyVipExpireTime(event: VipExpireTimeEvent) {
        setMenuVisible(false)
    }

    // Page 0 refreshes the dialog's items with 1, and any other page with 0.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun refreshItemsEvent(event: RefreshItemsEvent) {
        if (event.page == 0) {
            chapterBuyDialog.refreshItems(1)
        } else {
            chapterBuyDialog.refreshItems(0)
        }
    }

    // Menu animations, loaded on first use; the short variants are cut to 200 ms.
    private val fadeInAnim: Animation by lazy { AnimationUtils.loadAnimation(this@ReadBookActivity, 2130772119) }
    private val fadeInShortAnim: Animation by lazy { AnimationUtils.loadAnimation(this@ReadBookActivity, 2130772120).apply { duration = 200L } }
    private val fadeOutAnim: Animation by lazy { AnimationUtils.loadAnimation(this@ReadBookActivity, 2130772115) }
    private val fadeOutShortAnim: Animation by lazy { AnimationUtils.loadAnimation(this@ReadBookActivity, 2130772116).apply { duration = 200L } }
    private val slideRightInAnim: Animation by lazy { AnimationUtils.loadAnimation(this@ReadBookActivity, com.qq.e.R.anim.slide_right_in) }
    private val slideOutShortAnim: Animation by lazy { AnimationUtils.loadAnimation(this@ReadBookActivity, 2130772118).apply { duration = 200L } }

    companion object {
        /**
         * Exposes the binding to code outside this class.
         */
        fun bindingOf(activity: ReadBookActivity): ActivityReadBookBinding = activity.dataBinding

        /** Adds the book to the shelf: on the server too when a login token is there ([addShelf]). */
        fun checkLoginAndSync(activity: ReadBookActivity) = activity.addShelf()

        /**
         * The extra keys match the lazy reads above; no index extra is written.
         */
        fun start(context: Context, bookId: Int, name: String, cover: String, isEnd: Int, author: String) {
            val intent = Intent(context, ReadBookActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("book_name", name)
            intent.putExtra("book_author", author)
            intent.putExtra("book_cover", cover)
            intent.putExtra("is_end", isEnd)
            context.startActivity(intent)
        }

        /**
         * Same as the full form, with an empty author.
         */
        fun start(context: Context, bookId: Int, name: String, cover: String, isEnd: Int) {
            start(context, bookId, name, cover, isEnd, "")
        }
    }
}
