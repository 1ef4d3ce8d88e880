/*
 * Shows the user's bookshelf, today's reading time, a daily check-in button and a recommended book
 * card, and updates them when login, logout, check-in and reading-progress events arrive through
 * its @Subscribe handlers. Shelf contents flow one way: initData observes BookViewModel LiveData,
 * while onFirstResume, the refresh listener and the event handlers only ask the view model for new
 * data, which the observers then copy into the adapter. A sync result either starts
 * ShelfSyncLoader with the user's token or runs SyncShelfCoroutine with the given ids and groups,
 * both on the IO dispatcher. The recommendation list from todayRecommend is kept in memory and
 * written to SpUtils as JSON before RecommendedTodayActivity opens.
 */
package com.jallenia.novel.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.bean.BookInfo
import com.jallenia.novel.bean.ReadTimeBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.FragmentBookShelfBinding
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.LogoutEvent
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.event.ShelfReloadEvent
import com.jallenia.novel.event.SignEvent
import com.jallenia.novel.event.SignSuccessEvent
import com.jallenia.novel.event.UnSignEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.ReadHistoryActivity
import com.jallenia.novel.ui.activity.RecommendedTodayActivity
import com.jallenia.novel.ui.activity.SearchActivity
import com.jallenia.novel.ui.adapter.BookShelfAdapter
import com.jallenia.novel.ui.base.BaseFragment
import com.jallenia.novel.ui.main.MainActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.db.BookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.shelf.SyncShelfCoroutine
import app.shelf.ShelfSyncLoader
import app.shelf.UiEventListener
import app.image.ImageUtils
import app.ui2.ClickHelper
import app.ui2.SpUtils
import user.UserSession
import util.DateUtils
import app.network.JsonMapper

class BookShelfFragment : BaseFragment<FragmentBookShelfBinding>() {

    /**
     * Filled on the main thread by todayRecommend. If the request failed or has not returned yet,
     * tapping the card serializes an empty list.
     */
    private val recommendList = ArrayList<BookInfo>()

    /**
     * Both managers are lazy because requireContext only works once the fragment is attached. The
     * grid has three columns.
     */
    val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    val gridLayoutManager by lazy { GridLayoutManager(requireContext(), 3) }
    /**
     * Starts with an empty list; its shelves list is changed in place by the indexShelfData
     * observer.
     */
    val shelfAdapter by lazy { BookShelfAdapter(requireContext(), ArrayList<LocalShelf>()) }


    val bookViewModel: BookViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_shelf
    }

    /**
     * Built on the first tap of tvMore and anchored to that view.
     */
    private val recommendPopup by lazy {
        ShelfStyleHolder(
            this,
            getBinding().tvMore
        ).apply {
            menuWidth = 144

        }
    }

    //书架样式
    var shelfStyle = 1


    override fun initData() {

        // Swaps the whole list and calls notifyDataSetChanged, so every emission redraws every row
        // instead of diffing.
        getViewModel().indexShelfData.observe(this) {
            getAdapter().shelves.clear()
            getAdapter().shelves.addAll(it)
            getAdapter().notifyDataSetChanged()
        }

        getViewModel().syncShelfLive.observe(this) { syncShelf ->
            // 读取缓存的用户信息，没有则从本地存储解析
            val context = requireContext()
            // When the session has no cached user, it is restored from the "user_info_bean_json"
            // preferences entry. A missing or empty entry leaves it null, so the fallback below
            // uses an empty UserBean and its token.
            if (UserSession.userBean == null) {
                val json = context.getSharedPreferences("user_info_bean_json", 0)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty()) {
                    UserSession.userBean =
                        Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                }
            }
            val currentUser = UserSession.userBean ?: UserBean()
            // A sync result with neither ids nor groups loads the shelf again by token. Otherwise
            // the given ids and groups are synced. Both loaders receive this fragment.
            if (syncShelf.ids.isNullOrEmpty() && syncShelf.groups.isNullOrEmpty()) {
                val token = currentUser.token
                launch(Dispatchers.IO) {
                    ShelfSyncLoader(
                        token,
                        this@BookShelfFragment
                    ).load()
                }
            } else {
                launch(Dispatchers.IO) {
                    SyncShelfCoroutine(
                        syncShelf.ids,
                        currentUser,
                        syncShelf.groups,
                        this@BookShelfFragment
                    ).run()
                }
            }
        }

        // Each reload signal only asks the view model for the book groups again.
        getViewModel().reloadShelfData.observe(this) {
            getViewModel().getBookGroup()
        }
    }

    override fun initView() {

        // The tip is hidden here and on IsLoginEvent. No code in this fragment makes it visible
        // again.
        if (UserSession.isLoggedIn(requireContext())){
            getBinding().loginTip.visibility = View.GONE
        }

        // A value of 1 selects the list layout and any other value the grid. A stored value that
        // is not an Int falls back to 1.
        shelfStyle = SpUtils.get(key = "shelf_style", defaultValue = 1) as? Int ?: 1
        showReadTime(UserSession.getReadTime().time)
        if (shelfStyle == 1) {
            getBinding().rvShelf.layoutManager = linearLayoutManager
        } else {
            getBinding().rvShelf.layoutManager = gridLayoutManager
        }

        // The adapter gets the same style value, so its row type matches the layout manager chosen
        // above.
        getAdapter().viewType = shelfStyle

        getBinding().rvShelf.adapter = getAdapter()



        // Only the signed look is applied here. When the flag is false, the button keeps the look
        // defined in the layout.
        val todayIsSigned =
            SpUtils.get(key = "todayIsSigned", defaultValue = false) as Boolean

        if (todayIsSigned) {
            getBinding().tvSign.setImageResource(R.mipmap.img_icon_sign_gray)
            getBinding().tvSignText.run {
                text = "已签到"
                setTextColor(Color.parseColor("#979797"))
            }
        }

        // Every click handler goes through ClickHelper.throttleClick with 2000L.
        ClickHelper.throttleClick(2000L, getBinding().tvMore) {
            recommendPopup.show()
        }

        ClickHelper.throttleClick(2000L, getBinding().stvCallLogin) {
            ChooseLoginMethodActivity.Navigator.start(
                context = requireContext()
            )
        }

        ClickHelper.throttleClick(2000L, getBinding().tvReadHistory) {
            val context = requireContext()
            context.startActivity(
                Intent(context, ReadHistoryActivity::class.java)
            )
        }
        ClickHelper.throttleClick(2000L, getBinding().tvSearch) {
            val context = requireContext()
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

        // Saves the current list as JSON under "tempRecommendData" before opening
        // RecommendedTodayActivity.
        ClickHelper.throttleClick(2000L, getBinding().clRecommend) {
            SpUtils.put(
                key = "tempRecommendData",
                value = JsonMapper.getGson()
                    .toJson(recommendList)
            )
            startActivity(
                Intent(
                    requireContext(),
                    RecommendedTodayActivity::class.java
                )
            )
        }

        // Pull-to-refresh is handled by UiEventListener, which receives this fragment.
        getBinding().shelfLayout.setOnRefreshListener(UiEventListener(this@BookShelfFragment))

        // Posts SignEvent and moves MainActivity's pager to index 2. The cast throws if the host
        // activity is not MainActivity.
        ClickHelper.throttleClick(2000L, getBinding().tvSign) {
            EventBus.getDefault().post(
                SignEvent()
            )
            (requireActivity() as MainActivity).dataBinding.viewPager.currentItem =
                2
        }
    }

    /**
     * The recommendation and the shelf groups are loaded once, on the first resume, not in
     * initView.
     */
    override fun onFirstResume() {
        todayRecommend()
        getViewModel().getBookGroup()
    }

    /**
     * Highlights the minute count in orange, at 18sp converted to pixels, in bold. For time = 25
     * the text is "今天已读25分钟". The start is "今天已读".indexOf("读") + 1 = 4 and the end is the index of
     * "分" = 6, so the spans cover "25". A value of zero or less shows the hint view instead.
     */
    private fun showReadTime(time: Int) {
        if (time > 0) {
            val spannable = SpannableString("今天已读${time}分钟")
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.orange
                )
            )
            val sizeSpan = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    18f,
                    requireContext().resources.displayMetrics
                ).toInt()
            )
            val styleSpan = TypefaceSpan("default-bold")
            spannable.setSpan(
                colorSpan,
                "今天已读".indexOf("读") + 1,
                "今天已读${time}分钟".indexOf("分"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                sizeSpan,
                "今天已读".indexOf("读") + 1,
                "今天已读${time}分钟".indexOf("分"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                styleSpan,
                "今天已读".indexOf("读") + 1,
                "今天已读${time}分钟".indexOf("分"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            getBinding().tvReadTime.text = spannable
            getBinding().tvReadTime.visibility = View.VISIBLE
            getBinding().readTimeHint.visibility = View.GONE
        } else {
            getBinding().tvReadTime.visibility = View.GONE
            getBinding().readTimeHint.visibility = View.VISIBLE
        }
    }

    private fun getAdapter(): BookShelfAdapter {
        return shelfAdapter
    }


    /**
     * After login, hides the tip and asks the view model for a shelf sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(isLogin: IsLoginEvent) {
        getBinding().loginTip.visibility = View.GONE
        getViewModel().getSyncShelf()
    }


    /**
     * Reloads the book groups whenever another screen posts ShelfReloadEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReloadShelf(shelf: ShelfReloadEvent) {
        getViewModel().getBookGroup()
    }

    private fun getViewModel(): BookViewModel {
        return bookViewModel
    }

    //加载今日书籍
    private fun todayRecommend() {
        // The stored reading preference is sent as "readingLike". A value that is not an Int
        // becomes 0.
        val likeType = SpUtils.get(key = "like_type", defaultValue = 0) as? Int ?: 0
        launch(Dispatchers.IO) {
            // Any exception from the request becomes null. In that case nothing changes, and the
            // card keeps its current state.
            val response = try {
                val params = HashMap<String, String>()
                params["readingLike"] = likeType.toString()
                getApi().getRecommendBook(params)
            } catch (e: Throwable) {
                null
            }
            if (null != response) {
                // A non-200 code or an empty data list hides the whole recommend layout. Only a
                // non-empty result fills the card.
                if (response.code == 200) {
                    withContext(Dispatchers.Main) {
                        if (response.data.isNotEmpty()) {
                            // Both branches leave the list holding exactly the new response data.
                            if (recommendList.isEmpty()) {
                                recommendList.addAll(response.data)
                            } else {
                                recommendList.clear()
                                recommendList.addAll(response.data)
                            }
                            // Only the first recommended book is shown on the card.
                            val recommendInfo = response.data[0]
                            ImageUtils.loadImage(getBinding().ivBookCover, recommendInfo.image)
                            getBinding().tvBookBrief.text = recommendInfo.brief
                            getBinding().tvBookName.text = "《${recommendInfo.bookName}》"
                        } else {
                            getBinding().recommendLayout.visibility = View.GONE
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        getBinding().recommendLayout.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * The event's progress value is shown as minutes read today.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadTime(refresh: ReadProgressEvent) {
        showReadTime(refresh.progress)
    }


    /**
     * Applies the same gray "signed" look that initView uses for the stored todayIsSigned flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadTime(refresh: SignSuccessEvent) {
        getBinding().tvSign.setImageResource(R.mipmap.img_icon_sign_gray)
        getBinding().tvSignText.run {
            text = "已签到"
            setTextColor(Color.parseColor("#979797"))
        }
    }

    /**
     * Brings back the black "签到" label and the not-signed icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unSign(event: UnSignEvent) {
        getBinding().tvSign.setImageResource(R.mipmap.img_icon_sign_not_sign)
        getBinding().tvSignText.run {
            text = "签到"
            setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * setBounds to the drawable's minimum size gives it a size before it is attached without a
     * view setting bounds. The same applies to unsignedIcon.
     */
    val signedIcon by lazy {
        resources.getDrawable(R.mipmap.img_icon_has_sign, null).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    val unsignedIcon by lazy {
        resources.getDrawable(R.mipmap.img_icon_sign_shap, null).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * On logout, reads today's reading record from "user_read_time" to choose between the time
     * view and the hint, then resets the check-in button. Only visibility changes here; tvReadTime
     * keeps its last text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutClearData(event: LogoutEvent) {
        var readTimeBean: ReadTimeBean
        // A null or empty stored value becomes "", which leads to ReadTimeBean(0, 0L) below.
        val readTimeJson = SpUtils.get(key = "user_read_time", defaultValue = "").run {
            if (this != null && this.toString().isNotEmpty()) {
                this.toString()
            } else {
                ""
            }
        }
        readTimeBean = if (readTimeJson.isNotEmpty()) {
            JsonMapper.getGson()
                .fromJson(readTimeJson, ReadTimeBean::class.java)
        } else {
            ReadTimeBean(0, 0L)
        }
        //如果不是今天的，则清0
        if (DateUtils.isToday(readTimeBean.markTime).not()) {
            readTimeBean = ReadTimeBean(0, 0L)
        }
        // A record whose markTime is not today has already been zeroed, so only today's minutes
        // can show tvReadTime.
        val time = readTimeBean.time
        if (time > 0) {
            getBinding().readTimeHint.visibility = View.GONE
            getBinding().tvReadTime.visibility = View.VISIBLE
        } else {
            getBinding().readTimeHint.visibility = View.VISIBLE
            getBinding().tvReadTime.visibility = View.GONE

        }
        getBinding().tvSign.setImageResource(R.mipmap.img_icon_sign_not_sign)
        getBinding().tvSignText.run {
            text = "签到"
            setTextColor(Color.parseColor("#000000"))
        }
    }

}
