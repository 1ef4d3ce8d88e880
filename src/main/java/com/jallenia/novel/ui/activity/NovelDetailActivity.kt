/*
 * Shows one book's detail screen, keyed by the "id" extra, and connects its controls to reading,
 * shelf, category, download and purchase flows. initView reads the id, sets the click and scroll
 * handlers and starts NovelDetailLoader on Dispatchers.IO. initData observes BookViewModel
 * LiveData for shelf membership, chapters to download, download status and browse history, and
 * copies the results into fields and views. onPostInit queries shelf state and history and starts
 * the ad-free price and VIP status loaders, and onResume rechecks downloads each time the screen
 * returns. The handlers share state through tepData, inShelf, payStatus and browseHistory.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.jallenia.novel.R
import com.jallenia.novel.adapter.GuessLikeAdapter
import com.jallenia.novel.bean.GuessLike
import com.jallenia.novel.bean.NovelDetailBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityNovelDetailBinding
import com.jallenia.novel.event.WeChatAuthEvent
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.ralteto.booklib.db.BookChapter
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import app.dialog.BuyDialog
import app.dialog.PrivacyDialog
import app.ui.ClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.novel.tasks.AdFreePriceLoader
import app.novel.tasks.AddBookShelfTask
import app.novel.tasks.CatalogueLoader
import app.novel.tasks.DownChapterContentJob
import app.novel.tasks.NovelDetailLoader
import app.novel.tasks.VipStatusLoader
import app.ui2.throttleClick
import user.UserSession

class NovelDetailActivity : BaseActivity<ActivityNovelDetailBinding>() {


    /**
     * Holds the loaded book detail. The read and shelf click handlers check isInitialized before
     * using it, so taps made before it is set do nothing.
     */
    lateinit var tepData: NovelDetailBean
    lateinit var guessLikeAdapter: GuessLikeAdapter
    lateinit var guessLikeList: ArrayList<GuessLike>
    var downloadList: ArrayList<BookChapter>? = null
    /**
     * Taken from the "id" extra, or "" when the extra is absent. It is passed through toInt() to
     * every BookViewModel call, so it must hold a numeric string.
     */
    var bookId = ""
    val bookViewModel: BookViewModel by viewModels()
    /**
     * On first access this fills UserSession.userBean from the cached JSON in SharedPreferences if
     * it is still null, then falls back to an empty UserBean. Because the delegate is lazy, that
     * first result is kept for the activity's lifetime, and later changes to UserSession are not
     * seen here.
     */
    val userInfo by lazy {
        // 内存中无用户信息时从本地缓存读取
        if (UserSession.userBean == null) {
            val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserSession.userBean = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
            }
        }
        UserSession.userBean ?: UserBean()
    }

    var pendingText = ""

    private var browseHistory: BrowseHistory? = null
    /**
     * Lazy, so the dialog and its two listeners are built only the first time a non-VIP, unpaid
     * user taps e.
     */
    private val payDialog by lazy {
        BuyDialog(this).apply {
            buyBookListener = NovelDetailShareAction(this@NovelDetailActivity)
            dismissListener = NovelDetailBuyVipAction(this@NovelDetailActivity)
        }
    }
    /**
     * Dismissed by onPaySuccessEvent when a type 3 payment event arrives.
     */
    val downloadDialog by lazy {
        PrivacyDialog(this).apply {
            confirmListener = NovelDetailTokenAction(this@NovelDetailActivity)
        }
    }
    /**
     * Built on the first tap of f, anchored to f, with a menu width of 144.
     */
    val popupWindow by lazy {
        NovelDetailMenuPopup(this, binding.f).apply {
            menuWidth = 144
        }
    }
    /**
     * Set from the autoPay argument of start(). When true, both read handlers call finish()
     * instead of opening ReadBookActivity.
     */
    private val needClose by lazy {
        intent.getBooleanExtra("is_need_close", false)
    }
    /**
     * Set by the existShelf observer and by addToShelf. The k handler adds the book only while
     * this is false, which prevents a second add.
     */
    var inShelf = false
    /**
     * Becomes 1 after a type 3 WeChatAuthEvent. After that the e handler goes straight to the
     * download request even for non-VIP users.
     */
    var payStatus = 0


    /**
     * Sent as extras to CategoryDetailActivity. They stay 0 unless assigned elsewhere.
     */
    var firstCategory = 0
    var secondCategory = 0
    var thirdCategory = 0


    override fun getLayoutId(): Int = R.layout.activity_novel_detail

    override fun initData() {
        // Sets both the label and the selected state of k, so the two always change together with
        // the ViewModel's shelf check.
        bookViewModel.existShelf.observe(this) {
            inShelf = it
            if (it) {
                binding.k.apply {
                    text = "在书架"
                    isSelected = true
                }
            } else {
                binding.k.apply {
                    text = "加书架"
                    isSelected = false
                }
            }
        }

        // A null or empty chapter list triggers a catalogue load on IO. A non-empty list starts
        // DownChapterContentJob with it, so the !! below cannot see null.
        bookViewModel.downChapter.observe(this) {
            val isEmpty = it.isNullOrEmpty()
            if (isEmpty) {
                launch(Dispatchers.IO) {
                    CatalogueLoader.load(this@NovelDetailActivity)
                }
            } else {
                showToast("下载中请勿退出本界面，否则会中断下载。")
                binding.c.visibility = View.VISIBLE
                launch {
                    DownChapterContentJob(this@NovelDetailActivity, it!!).run()
                }
            }
        }
        // Only status 1 is handled: e is dimmed to 0.3 alpha and made unclickable. Other values
        // leave the views as they are, so nothing here restores them.
        bookViewModel.downStatus.observe(this) {
            if (it == 1) {
                binding.e.alpha = 0.3f
                binding.p.text = "下载完成"
                binding.e.isClickable = false
            }
        }
        // Cached so that addToShelf can copy the last read chapter into the shelf entry.
        bookViewModel.bookBrowseLive.observe(this) {
            browseHistory = it
        }
    }

    override fun initView() {
        bookId = intent.getStringExtra("id") ?: ""
        ImmersionBar.with(this).run {
            titleBar(R.drawable.shape_bg_f0f0f0_top)
            statusBarView(R.drawable.shape_bg_f0f0f0_top)
            init()
        }
        binding.run {
            a.setOnClickListener {
                finish()
            }
            f.setOnClickListener {
                popupWindow.toggle()
            }

            // The contents row opens the table of contents.
            g.setOnClickListener(ClickDispatcher(this@NovelDetailActivity, 3))

            // Each tap is throttled to one per 2000 ms. This handler also passes the author, which
            // the d handler below leaves out.
            throttleClick(2000L, i) {
                if (this@NovelDetailActivity::tepData.isInitialized) {
                    tepData.book.let {
                        if (needClose) {
                            finish()
                        } else {
                            ReadBookActivity.start(
                                this@NovelDetailActivity,
                                bookId = it.id,
                                name = it.book_name,
                                cover = it.image,
                                isEnd = it.is_end,
                                author = it.author
                            )
                        }
                    }
                }
            }
            throttleClick(2000L, d) {
                if (this@NovelDetailActivity::tepData.isInitialized) {
                    tepData.book.let {
                        if (needClose) {
                            finish()
                        } else {
                            ReadBookActivity.start(
                                this@NovelDetailActivity,
                                bookId = it.id,
                                name = it.book_name,
                                cover = it.image,
                                isEnd = it.is_end
                            )
                        }
                    }
                }
            }
            // With no token the book is stored locally through addToShelf(1). With a token,
            // AddBookShelfTask runs on IO, and inShelf is left for other code to update.
            throttleClick(2000L, k) {
                if (this@NovelDetailActivity::tepData.isInitialized && !inShelf) {
                    if (userInfo.token.isNullOrEmpty()) {
                        addToShelf(1)
                    } else {
                        val id = tepData.book.id
                        launch(Dispatchers.IO) {
                            AddBookShelfTask(this@NovelDetailActivity, id).run()
                        }
                    }
                }
            }

            throttleClick(2000L, m) {
                val intent = Intent(this@NovelDetailActivity, CategoryDetailActivity::class.java)
                intent.putExtra("first_category", firstCategory)
                intent.putExtra("second_category", secondCategory)
                intent.putExtra("category_name", binding.m.text.toString())
                startActivity(intent)
            }

            // Same extras as the handler above plus third_category. category_name is read from the
            // tapped label.
            throttleClick(2000L, n) {
                val intent = Intent(this@NovelDetailActivity, CategoryDetailActivity::class.java)
                intent.putExtra("first_category", firstCategory)
                intent.putExtra("second_category", secondCategory)
                intent.putExtra("third_category", thirdCategory)
                intent.putExtra("category_name", binding.n.text.toString())
                startActivity(intent)
            }

            // A non-VIP user who has not paid sees the buy dialog. Anyone else triggers
            // getDownLoadChapter, whose result reaches the downChapter observer in initData.
            throttleClick(2000L, e) {
                if (!UserSession.isVip(this@NovelDetailActivity) && payStatus != 1) {
                    payDialog.mDialog.show()
                } else {
                    bookViewModel.getDownLoadChapter(bookId.toInt())
                }
            }
        }

        launch(Dispatchers.IO) {
            NovelDetailLoader(this@NovelDetailActivity).load()
        }

        // Every recolor helper receives the current scrollY, the threshold 50 and a pair of colors
        // or drawables, so all header elements switch on the same scroll position.
        binding.j.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.run {
                ShapeTextViewKot.updateDayNightMode(
                    j, scrollY, 50,
                    R.color.black,
                    R.color.white
                )
                ShapeImageViewKot.updateDayNightMode(
                    a, scrollY, 50,
                    R.color.black,
                    R.color.white
                )
                ShapeImageViewKot.updateDayNightMode(
                    f, scrollY, 50,
                    R.drawable.ic_read_book_more_black,
                    R.drawable.ic_read_book_more
                )
                m.setTextColor(overlayColor(scrollY, 50, android.R.color.black))
                n.setTextColor(overlayColor(scrollY, 50, android.R.color.black))
                ColorUtils.updateButtonColor(
                    k, scrollY, 50,
                    R.color.black,
                    R.color.white,
                    R.drawable.shape_cancelable_btn_add_shelf_bg,
                )
            }
        }
    }

    override fun onPostInit() {
        // The result arrives through the existShelf observer set up in initData.
        bookViewModel.existShelf(bookId.toInt())
        if (UserSession.userBean == null) {
            val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserSession.userBean = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
            }
        }
        // The token may be null here and is passed to AdFreePriceLoader unchanged.
        val token = (UserSession.userBean ?: UserBean()).token
        launch(Dispatchers.IO) {
            AdFreePriceLoader(this@NovelDetailActivity, token).load()
        }
        // The history reaches bookBrowseLive and is cached in browseHistory.
        bookViewModel.getBookHistory(bookId.toInt())

        if (UserSession.userBean == null) {
            val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserSession.userBean = Gson().fromJson(string, object : TypeToken<UserBean>() {}.type)
            }
        }
        // A null token becomes "", and VIP status is loaded only when the token is non-empty.
        val vipToken = (UserSession.userBean ?: UserBean()).token ?: ""
        if (vipToken.isNotEmpty()) {
            launch(Dispatchers.IO) {
                VipStatusLoader.load(vipToken)
            }
        }
    }


    /**
     * type is stored as localBook; the shelf handler calls this with 1 when the user has no token.
     * When browse history exists, its chapter and chapter name are copied and haveRead is set to
     * 1. The label and inShelf are updated at once, without waiting for the ViewModel.
     */
    fun addToShelf(type: Int) {
        val localAddBook = BookShelf().apply {
            bookId = tepData.book.id
            bookName = tepData.book.book_name
            coverImg = tepData.book.image
            finish = tepData.book.is_end
            createTime = System.currentTimeMillis()
            localBook = type
            browseHistory?.let {
                readChapter = it.chapter
                chapterName = it.chapterName
                haveRead = 1
            }
        }
        bookViewModel.addBookShelf(localAddBook)
        inShelf = true
        binding.k.text = "在书架"
        showToast("加入成功")
    }


    /**
     * Delivered on the main thread. Only type 3 is acted on, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        when (event.type) {
            3 -> {
                //"支付成功"
                downloadDialog.mDialog.dismiss()
                payStatus = 1
            }
        }
    }

    companion object NovelDetailLauncher {
        /** Other names callers use for this launcher. */
        val Navigator get() = this
        val Navigator2 get() = this

        /**
         * autoPay is stored as "is_need_close", so a launch with true makes the read buttons close
         * this screen.
         */
        fun start(context: Context, id: String, autoPay: Boolean) {
            val intent = Intent(context, NovelDetailActivity::class.java) // 目标Activity
            intent.apply {
                putExtra("id", id)
                putExtra("is_need_close", autoPay)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Runs on every resume, so the download state is checked again after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        bookViewModel.checkDownLoad(bookId.toInt())
    }
}
