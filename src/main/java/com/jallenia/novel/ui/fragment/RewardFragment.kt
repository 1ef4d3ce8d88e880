/*
 * Builds the rewards screen: a seven-day sign-in row, daily and new task lists, and six read-time
 * reward slots, all filled from one server response. initView wires the click handlers, collects
 * the sign views, starts loadRewardData and applies the current read time. loadRewardData fetches
 * on the IO dispatcher and, on code 200, switches to the main thread to store signDays, set the
 * gold and streak text, post a sign event and pass the bean to rewardData. rewardData then sets up
 * the sign row, daily tasks, new tasks and read rewards, in that order. EventBus subscribers for
 * login, logout, gold, sign, VIP exchange and refresh events update views or reload, and task
 * claims and read progress also end in loadRewardData.
 */
package com.jallenia.novel.ui.fragment

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.novel.tasks.ActivityClickListener2
import app.novel.tasks.DialogActionClickListener
import app.shelf.ChangeReadRewardStatusCoroutine
import app.shelf.RewardItemClickListener
import app.shelf.RewardNavigateLambda
import app.shelf.SignInClickHandler
import app.ui.ClickDispatcher
import app.ui2.ClickHelper
import app.ui2.DialogHelper
import app.ui2.SpUtils
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.adapter.TaskAdapter
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.bean.DailyTask
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.FragmentRewardBinding
import com.jallenia.novel.event.CurrentGoldEvent
import com.jallenia.novel.event.ExchangeVipSuccessEvent
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.LogoutEvent
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.event.RefreshRewardFragmentEvent
import com.jallenia.novel.event.SignEvent
import com.jallenia.novel.event.SignSuccessEvent
import com.jallenia.novel.event.UnSignEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.base.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserSession

class RewardFragment : BaseFragment<FragmentRewardBinding>() {
    /**
     * Copied from the server bean on each successful load and used by performSign as an index into
     * signViews. With signDays 3, days 0 to 2 are shown as signed and the view at index 3 is the
     * one performSign clicks.
     */
    var signDays = 0
    /**
     * Set to true when the last readRewardData call found at least one read slot with status 2,
     * and to false otherwise. It keeps that value until the next successful load.
     */
    var hasClaimableReward = false

    override fun getLayoutId(): Int = R.layout.fragment_reward

    /**
     * Holds the seven sign views in day order, filled once in initView. The position in each view
     * list matches the index of the server list it displays.
     */
    val signViews = arrayListOf<View>()
    val rewardStatusTexts = arrayListOf<TextView>()
    val rewardIcons = arrayListOf<ImageView>()
    val rewardBackgrounds = arrayListOf<LinearLayoutCompat>()
    val readTimeButtons = arrayListOf<ShapeTextView>()
    /**
     * The type value that makes receiveTaskReward take the new-task path. Type 0 takes the daily
     * path, and any other value does nothing.
     */
    val NEW_TASK_TYPE = 1

    /**
     * The adapters hold these list objects. Loads refill them in place with clear and addAll, so
     * the adapters keep seeing the same instances.
     */
    val dailyTaskList = arrayListOf<DailyTask>()
    val newTaskList = arrayListOf<DailyTask>()

    override fun initView() {
        arguments?.apply {
            getInt("TYPE_KEY", -1)
        }

        // Uses status_bar_view as both the title bar and the status bar view, with dark status bar
        // icons.
        ImmersionBar.with(this)
            .titleBar(R.id.status_bar_view)
            .statusBarView(R.id.status_bar_view)
            .statusBarDarkFont(true)
            .init()

        binding.N.setOnClickListener(ActivityClickListener2(this, 10))
        ClickHelper.setOnThrottleClick(2000L, binding.O, RewardNavigateLambda(this))
        binding.x.setOnClickListener(ClickDispatcher(this, 6))
        val titleBar = binding.m
        titleBar.findViewById<TextView>(R.id.tv_title).text = "福利中心"
        titleBar.findViewById<TextView>(R.id.tv_exit).visibility = View.GONE
        titleBar.findViewById<ImageView>(R.id.iv_home).visibility = View.GONE
        // Login state is read here for the header text and again below for the visibility of
        // binding.x.
        val isLoggedIn =
            UserSession.isLoggedIn(requireContext())
        if (!isLoggedIn) { //如果用户没有登录
            binding.N.text = "阅读可得大量金币，登录领取奖励，会员奖励翻倍>"
        }
        // Clearing first keeps the list at exactly seven entries if initView runs again. The add
        // order fixes which view is day 1 through day 7.
        signViews.clear()
        signViews.add(binding.q)
        signViews.add(binding.r)
        signViews.add(binding.s)
        signViews.add(binding.t)
        signViews.add(binding.u)
        signViews.add(binding.v)
        signViews.add(binding.w)

        if (UserSession.isLoggedIn(requireContext())) { //已登录
            binding.x.visibility = View.GONE
        }

        //加载数据
        loadRewardData()
        //刷新阅读时间
        refreshReadProgress(ReadProgressEvent(UserSession.getReadTime().time))
        // The load started above posts its result back to the main thread, which can only happen
        // after initView returns, so both adapters are attached before any data arrives.
        binding.o.adapter = dailyTaskAdapter
        binding.p.adapter = newTaskAdapter
    }

    /**
     * Built lazily on first access, around the fragment's own list, so later clear and addAll
     * calls on that list show up in the adapter.
     */
    val dailyTaskAdapter by lazy { TaskAdapter(dailyTaskList, this) }

    val newTaskAdapter by lazy { TaskAdapter(newTaskList, this) }

    override fun initData() {

    }

    override fun onFirstResume() {
    }

    /**
     * 执行签到
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun performSign(signEvent: SignEvent) {
        // Only acts while signDays is 0 to 6, because there are seven sign views. A larger count
        // from the server does nothing.
        signViews.getOrNull(signDays)?.performClick()
    }

    override fun isEventBusRequired(): Boolean {
        return true
    }

    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun login(isLoginEvent: IsLoginEvent) {
        // Only the header text changes on login. The data is reloaded by other events, such as
        // RefreshRewardFragmentEvent.
        binding.N.text = "阅读可得大量金币，会员奖励翻倍>"
    }

    /**
     * 退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(logoutEvent: LogoutEvent) {
        // Resets the screen to the logged-out state, then reloads. Because the user is no longer
        // logged in, the reload sends no token.
        binding.y.text = "--"

        binding.x.visibility = View.VISIBLE
        binding.n.progress = 0
        binding.N.text = "阅读可得大量金币，登录领取奖励，会员奖励翻倍>"
        //加载数据
        loadRewardData()
    }

    /**
     * 刷新金币
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCurrentGold(gold: CurrentGoldEvent) {
        // Non-positive values show "--". For example, 0 gives "--" and 25 gives "25".
        binding.y.text = if (gold.gold > 0) gold.gold.toString() else "--"
    }

    /**
     * 刷新每日金币任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeDailyTaskStatus(exchangeVipSuccessEvent: ExchangeVipSuccessEvent) {
        // Runs on the IO dispatcher and sends code "6" to the daily-task status endpoint, then
        // reloads the rewards on code 200. Any exception is held by runCatching and produces
        // nothing, with no toast.
        launch(Dispatchers.IO) {
            val result =
                runCatching {
                    // requireContext sits inside runCatching, so if the fragment is detached, its
                    // IllegalStateException is caught like any other failure.
                    val context = requireContext()
                    //读取缓存的用户信息
                    if (UserSession.userBean == null) {
                        val json = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                            .getString("user_info_bean_json", "")
                        if (!json.isNullOrEmpty()) {
                            UserSession.userBean =
                                Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                        }
                    }
                    val dailyTaskRewardStatus = hashMapOf(
                        "token" to (UserSession.userBean ?: UserBean()).token, "code" to 6.toString()
                    )
                    getApi().changeDailyTaskRewardStatus(dailyTaskRewardStatus)
                }
            // A non-200 code shows the server's msg. A failed call leaves getOrNull null, so this
            // block is skipped.
            result.getOrNull()?.let { rewardDataResBean ->
                if (rewardDataResBean.code == 200) {
                    withContext(Dispatchers.Main) {
                        loadRewardData()
                    }
                } else {
                    showToast(rewardDataResBean.msg)
                }
            }

        }
    }

    /**
     * 领取任务奖励
     * @param position Int
     */
    fun receiveTaskReward(position: Int, type: Int = -1, callBack: (() -> Unit)? = null) {
        // position indexes newTaskAdapter.data or dailyTaskAdapter.data, depending on type. The
        // first read happens inside runCatching, so an out-of-range position ends in the failure
        // toast rather than a request.
        if (type == NEW_TASK_TYPE) {
            launch(Dispatchers.IO) {
                val result =
                    runCatching {
                        val context = requireContext()
                        //读取缓存的用户信息
                        if (UserSession.userBean == null) {
                            val json = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                                .getString("user_info_bean_json", "")
                            if (!json.isNullOrEmpty()) {
                                UserSession.userBean =
                                    Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                            }
                        }
                        // New tasks are identified to the server by their days value. Daily tasks
                        // use their code instead.
                        val receiveTaskReward = hashMapOf(
                            "token" to (UserSession.userBean ?: UserBean()).token,
                            "days" to newTaskAdapter.data[position].days
                        )
                        getApi().receiveNewTaskReward(receiveTaskReward)
                    }
                // Failures are reported on the main thread. getOrNull is then null, so the success
                // block below does nothing.
                result.onFailure {
                    withContext(Dispatchers.Main) {
                        showToast("领取失败，请稍后重试")
                    }
                }
                result.getOrNull()?.let { rewardDataResBean ->
                    if (rewardDataResBean.code == 200) {
                        withContext(Dispatchers.Main) {
                            // The dialog shows the task's point value as an Int, and closing it
                            // reloads all reward data.
                            DialogHelper.showRewardDialog(
                                requireActivity(),
                                newTaskAdapter.data[position].point.toInt()
                            ) {
                                loadRewardData()
                            }
                        }
                    } else {
                        showToast(rewardDataResBean.msg)
                    }
                }

            }
        } else if (type == 0) {
            launch(Dispatchers.IO) {
                val result =
                    runCatching {
                        val context = requireContext()
                        //读取缓存的用户信息
                        if (UserSession.userBean == null) {
                            val json = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                                .getString("user_info_bean_json", "")
                            if (!json.isNullOrEmpty()) {
                                UserSession.userBean =
                                    Gson().fromJson<UserBean>(json, object : TypeToken<UserBean>() {}.type)
                            }
                        }
                        val receiveTaskReward = hashMapOf(
                            "token" to (UserSession.userBean ?: UserBean()).token,
                            "code" to dailyTaskAdapter.data[position].code.toString()
                        )
                        getApi().receiveDailyTaskReward(receiveTaskReward)
                    }
                result.onFailure {
                    withContext(Dispatchers.Main) {
                        showToast("领取失败，请稍后重试")
                    }
                }
                result.getOrNull()?.let { rewardDataResBean ->
                    if (rewardDataResBean.code == 200) {
                        withContext(Dispatchers.Main) {
                            DialogHelper.showRewardDialog(
                                requireActivity(),
                                dailyTaskAdapter.data[position].point.toInt()
                            ) {
                                if (callBack == null) {
                                    loadRewardData()
                                } else {
                                    callBack()
                                }
                            }
                        }
                    } else {
                        showToast(rewardDataResBean.msg)
                    }
                }
            }
        }
    }

    /**
     * 加载福利数据
     */
    fun loadRewardData() {
        // A logged-out user gets an empty parameter map, so the request carries no token. Failures
        // are only printed, and a non-200 code is ignored without any message.
        launch(Dispatchers.IO) {
            val result =
                runCatching {
                    var params = hashMapOf<String, String>()
                    if (UserSession.isLoggedIn(requireContext())) { //已登录
                        params = hashMapOf(
                            "token" to UserSession.getCurrentUser(
                                requireContext()
                            ).token
                        )
                    }
                    getApi().getRewardDataList(params)
                }
            result.onFailure { error ->
                error.printStackTrace()
            }
            result.getOrNull()?.let { rewardDataResBean ->
                if (rewardDataResBean.code == 200) {
                    withContext(Dispatchers.Main) {
                        rewardDataResBean.data.apply {
                            // The fragment copy is kept for performSign. Inside this apply, an
                            // unqualified signDays, as in the streak text, resolves to the bean's
                            // value.
                            this@RewardFragment.signDays = this.signDays

                            //刷新金币
                            binding.y.text = if (this.points > 0) this.points.toString() else "--"
                            //保存是否签到过的变量值
                            SpUtils.put(this.todaySign, "todayIsSigned")
                            //通知
                            if (this.todaySign) {
                                // Every successful load posts exactly one of SignSuccessEvent or
                                // UnSignEvent, depending on todaySign, after saving todaySign
                                // through SpUtils.
                                EventBus.getDefault().post(SignSuccessEvent())
                            } else {
                                EventBus.getDefault().post(UnSignEvent())
                            }
                            //刷新已连续签到:
                            binding.G.text =
                                Html.fromHtml("已连续签到<font color='#FF1E00'>${signDays}</font>天")

                            // Called last, on the main thread, with the same bean that filled the
                            // header fields.
                            rewardData(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * 数据处理
     */
    fun rewardData(rewardDataResBean: RewardBean) {
        // The steps run in a fixed order. The sign row is restyled before a click handler is
        // attached to the next unsigned day.
        rewardDataResBean.apply {
            //签到相关
            signSetData(this)
            // Inside apply, signDays is the bean's value. With signDays 2, only the third view
            // gets the handler, and with 7 or more, getOrNull returns null and no handler is set.
            signViews.getOrNull(signDays)?.let { ClickHelper.setOnThrottleClick(2000L, it, SignInClickHandler(this@RewardFragment, this)) }
            //每日任务相关
            dailyTaskData(this)
            //新任务相关
            newTaskData(this)
            //阅读奖励相关
            readRewardData(this)
        }
    }

    /**
     * 签到界面设置数据
     */
    fun signSetData(rewardDataResBean: RewardBean) {
        rewardDataResBean.apply {
            // Walks all seven views and reads pointSignParams by the same index, one entry per
            // day. With signDays 3, days 0 to 2 get the completed icon and "已签到", days 3 to 5 show
            // "第4天" to "第6天", and day 6 shows "?".
            for (index in signViews.indices) {

                val signView = signViews[index]
                val tvSign = signView.findViewById<ImageView>(R.id.iv_sign)
                val tvRewardDays = signView.findViewById<TextView>(R.id.tv_reward_day)
                val tvCount = signView.findViewById<TextView>(R.id.tv_reward_day_count)
                // Each day's reward text comes from the server. For the last day it is replaced
                // below with "?" unless that day is already signed.
                tvRewardDays.text = rewardDataResBean.pointSignParams[index].point

                val tvLine = signView.findViewById<View>(R.id.v_reward_line)

                if (index < this.signDays) {
                    tvSign.setImageResource(R.drawable.iv_sign_completed)
                    tvCount.text = "已签到"
                    tvCount.setTextColor(Color.parseColor("#8B8B8B"))
                    tvLine.setBackgroundResource(R.drawable.shape_sign_completed_divider_line)
                } else {
                    // Only the unsigned branch sets visibility. The signed branch leaves it as it
                    // was.
                    tvRewardDays.visibility = View.VISIBLE
                    tvCount.text = "第${index + 1}天"
                    tvCount.setTextColor(resources.getColor(com.kwad.sdk.R.color.black))
                    tvLine.setBackgroundResource(R.drawable.shape_sign_completed_divider_line)

                    // Index 6 is the seventh and last view, which gets its own icon and line
                    // background while unsigned.
                    if (index == 6) {
                        tvSign.setImageResource(R.drawable.iv_sign_six_day)
                        tvLine.setBackgroundResource(R.drawable.shape_left_unselected)
                        tvRewardDays.text = "?"
                    } else {
                        tvSign.setImageResource(R.drawable.iv_sign_normal)
                    }
                }
            }
        }
    }

    /**
     * 每日任务界面设置数据
     */
    fun dailyTaskData(rewardDataResBean: RewardBean) {
        // The this@RewardFragment qualifier is needed because the bean also has a dailyTaskList,
        // which an unqualified name inside apply would resolve to.
        rewardDataResBean.apply {
            this@RewardFragment.dailyTaskList.clear()
            this@RewardFragment.dailyTaskList.addAll(this.dailyTaskList)
            dailyTaskAdapter.addChildClickViewIds(R.id.btn_task)

            // The click listener is replaced on every load, so it always holds the most recently
            // loaded bean.
            dailyTaskAdapter.setOnItemChildClickListener(RewardItemClickListener(this@RewardFragment, this))
            dailyTaskAdapter.notifyDataSetChanged()

        }
    }

    /**
     * 新任务界面设置数据
     */
    fun newTaskData(rewardDataResBean: RewardBean) {
        rewardDataResBean.apply {
            // An empty list hides the header and the list. A non-empty list shows them again.
            if (this.newTaskList.isEmpty()) {
                binding.z.visibility = View.GONE
                binding.p.visibility = View.GONE
            } else {
                binding.z.visibility = View.VISIBLE
                binding.p.visibility = View.VISIBLE
            }
            // Qualified for the same reason as in dailyTaskData: the bean has its own newTaskList.
            this@RewardFragment.newTaskList.clear()
            this@RewardFragment.newTaskList.addAll(this.newTaskList)

            newTaskAdapter.addChildClickViewIds(R.id.btn_task)
            newTaskAdapter.setOnItemChildClickListener(androidx.room.rxjava3.f_2(2, this@RewardFragment, this))

            newTaskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 阅读奖励界面设置数据
     */
    fun readRewardData(rewardDataResBean: RewardBean) {
        // The six-slot lists are cleared and refilled on every call. Slot i of each list shows
        // pointReadParams[i], and the inline comment below gives the status codes.
        rewardDataResBean.apply {
            readTimeButtons.apply {
                clear()
                add(binding.H)
                add(binding.I)
                add(binding.J)
                add(binding.K)
                add(binding.L)
                add(binding.M)
            }

            rewardIcons.apply {
                clear()
                add(binding.a)
                add(binding.b)
                add(binding.c)
                add(binding.d)
                add(binding.e)
                add(binding.f)
            }

            // indexOf finds each icon's slot because the six views are distinct objects. A slot
            // with status 3 hides its icon.
            rewardIcons.forEach { imageView ->
                imageView.visibility =
                    if (this.pointReadParams[rewardIcons.indexOf(imageView)].status == 3) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            var tvNav = binding.O
            val anyClickAble = this.pointReadParams.any { it.status == 2 } //{0:未开始 1:进行中 2:可领取 3:已领取}
            anyClickAble.let {
                // If any slot has status 2, the button turns yellow and reads "可领取". Otherwise it
                // reads "去阅读". For example, statuses [3, 2, 1, 0, 0, 0] give "可领取".
                if (it) {
                    hasClaimableReward = true
                    tvNav.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFE60F"))
                        ?.into(tvNav)
                    tvNav.text = "可领取"
                    tvNav.setTextColor(Color.BLACK)
                } else {
                    hasClaimableReward = false
                    tvNav.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FEFCD4"))
                        ?.into(tvNav)
                    tvNav.text = "去阅读"
                    tvNav.setTextColor(Color.parseColor("#FF5C14"))
                }
            }

            // Each button first gets its minutes label. A claimable slot then replaces it with
            // "领金币" and a click listener that carries the slot's min value.
            this.pointReadParams.forEach { readTimeParam ->
                val readTimeItemTv =
                    readTimeButtons[this.pointReadParams.indexOf(readTimeParam)]
                readTimeItemTv.text = "${readTimeParam.min}分钟"

                when (readTimeParam.status) {
                    2 -> {
                        readTimeItemTv.apply {
                            shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFAE3"))
                                ?.setShapeCornersRadius(30F)?.into(this)
                            setTextColor(Color.parseColor("#FFB400"))
                            text = "领金币"
                            setTextSize(10F)
                            setOnClickListener(
                                DialogActionClickListener(
                                    3,
                                    this@RewardFragment,
                                    readTimeParam.min.toString()
                                )
                            )
                        }
                    }
                    // A claimed slot only changes text colour and size. It keeps the minutes label
                    // and the shape it already had.
                    3 -> {
                        readTimeItemTv.apply {
                            setTextColor(Color.parseColor("#FFB400"))
                            setTextSize(12F)
                        }
                    }
                    else -> {
                        readTimeItemTv.apply {
                            shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))
                                ?.setShapeCornersRadius(30F)?.into(this)
                            setTextColor(Color.parseColor("#8F98A7"))
                            setTextSize(10F)
                        }
                    }
                }
            }

            rewardStatusTexts.apply {
                clear()
                add(binding.A)
                add(binding.B)
                add(binding.C)
                add(binding.D)
                add(binding.E)
                add(binding.F)
            }

            // Statuses 1 and 2 show the slot's point value in black. Statuses 0 and 3 both take
            // the else branch and show "已领" in white.
            rewardStatusTexts.forEach { textView ->
                val readTimeParam =
                    this.pointReadParams[rewardStatusTexts.indexOf(textView)]
                textView.text =
                    if (readTimeParam.status == 2 || readTimeParam.status == 1) readTimeParam.point else "已领"
                textView.setTextColor(if (readTimeParam.status == 2 || readTimeParam.status == 1) Color.BLACK else Color.WHITE)
                textView.setTextSize(
                    if (readTimeParam.status == 2) 10F else 11F
                )
            }

            rewardBackgrounds.apply {
                clear()
                add(binding.g)
                add(binding.h)
                add(binding.i)
                add(binding.j)
                add(binding.k)
                add(binding.l)
            }
            // Status 2 and status 3 each get their own background. Every other status uses the
            // progress_1 shape.
            this.pointReadParams.forEach { readTimeParam ->
                val valueWith =
                    rewardBackgrounds[this.pointReadParams.indexOf(readTimeParam)]
                val backgroundResource = when (readTimeParam.status) {
                    2 -> {
                        R.drawable.shape_rectangle_reward_progress_2
                    }
                    3 -> {
                        R.drawable.shape_rectangle_reward_progress_3
                    }
                    else -> {
                        R.drawable.shape_rectangle_reward_progress_1
                    }
                }
                valueWith.setBackgroundResource(backgroundResource)
            }
        }
    }

    /**
     * 刷新阅读时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadProgress(readProgressEvent: ReadProgressEvent) {
        // Builds a list of every threshold the progress has reached and sets the bar to a fixed
        // step. For example, 45 falls in 30 until 60, so the bar is set to 74 and the list holds
        // "5", "10" and "30". A value of 180 or more fills all six.
        val mutableListOf: MutableList<String> = mutableListOf()
        val readProgress = readProgressEvent.progress

        when (readProgress) {
            in 0 until 5 -> {
                binding.n.progress = 0
            }
            in 5 until 10 -> {
                binding.n.progress = 0
                mutableListOf.add("5")
            }
            in 10 until 30 -> {
                binding.n.progress = 37
                mutableListOf.add("5")
                mutableListOf.add("10")
            }
            in 30 until 60 -> {
                binding.n.progress = 74
                mutableListOf.add("5")
                mutableListOf.add("10")
                mutableListOf.add("30")
            }
            in 60 until 120 -> {
                binding.n.progress = 111
                mutableListOf.add("5")
                mutableListOf.add("10")
                mutableListOf.add("30")
                mutableListOf.add("60")
            }
            in 120 until 180 -> {
                binding.n.progress = 148
                mutableListOf.add("5")
                mutableListOf.add("10")
                mutableListOf.add("30")
                mutableListOf.add("60")
                mutableListOf.add("120")
            }
            else -> {
                binding.n.progress = 180
                mutableListOf.add("5")
                mutableListOf.add("10")
                mutableListOf.add("30")
                mutableListOf.add("60")
                mutableListOf.add("120")
                mutableListOf.add("180")
            }
        }
        // When logged out, the bar is forced to 0 after the when. The threshold list is still
        // built, and its coroutines below still start.
        if (!UserSession.isLoggedIn(requireContext())) {
            binding.n.progress = 0
        }
        Log.e(
            "TAG",
            "refreshReadProgress: ${binding.n.progress} === ${readProgressEvent.progress}"
        )
        //刷新后台
        val onFinished: () -> Unit = { loadRewardData() }
        // Launches one ChangeReadRewardStatusCoroutine per reached threshold, each with
        // loadRewardData as its finish callback. Progress 45 starts three coroutines, each of
        // which may trigger its own reload.
        mutableListOf.forEach { timeLock ->
            launch { ChangeReadRewardStatusCoroutine(this@RewardFragment, timeLock, onFinished)() }
        }
    }

    /** After a task's countdown ends the tasks are loaded again. */
    fun onCountdownFinished() = loadRewardData()

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadData(refreshRewardFragmentEvent: RefreshRewardFragmentEvent) {
        // Reloads and hides binding.x when logged in. It never shows binding.x again, because only
        // logout does that.
        loadRewardData()
        if (UserSession.isLoggedIn(requireContext())) { //已登录
            binding.x.visibility = View.GONE
        }
    }
}
