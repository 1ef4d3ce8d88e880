/*
 * Builds the VIP purchase screen: a profile header, a single WeChat payment option, a horizontal
 * list of VIP combos and text with tappable links. initView wires the views, refreshes the header
 * and starts loading combos on the IO dispatcher. The purchase button needs three things that
 * other parts of the class set: a logged-in user, the agreement flag from the checkbox row, and a
 * combo index recorded by showOriginalPrice. On a payment event of type 3, the screen shows a sync
 * overlay and ignores back presses. It then counts down five seconds, reloads the user's token,
 * updates VIP data and finishes.
 */
package com.jallenia.novel.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.novel.tasks.BuyVipNoticeSpanBuilder
import app.novel.tasks.HelpClickableSpan
import app.novel.tasks.VipAgreementSpanBuilder
import com.bumptech.glide.Glide
import com.jallenia.novel.R
import com.jallenia.novel.adapter.PayWayAdapter
import com.jallenia.novel.adapter.VipComboAdapter
import com.jallenia.novel.bean.PayWayBean
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.bean.VipComboBean
import com.jallenia.novel.databinding.ActivityBuyVipBinding
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.RefreshRewardFragmentEvent
import com.jallenia.novel.event.WeChatAuthEvent
import com.jallenia.novel.ui.base.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui2.ClickHelper
import app.ui2.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.span.SpanDsl
import toast.ToastUtils2
import user.UserSession

class BuyVipActivity : BaseActivity<ActivityBuyVipBinding>() {
    /**
     * Mirrors the selected state of ivAgree and only changes when llAgreement is tapped. It starts
     * false, so the purchase button only shows a toast until the user taps the agreement row.
     */
    var isAgreementChecked = false
    private val payWayAdapter by lazy {
        PayWayAdapter(arrayListOf())

    }

    val vipComboAdapter by lazy {
        VipComboAdapter(arrayListOf())

    }

    private val payWayList by lazy {
        mutableListOf<PayWayBean>()

    }

    val vipComboList by lazy {
        mutableListOf<VipComboBean>()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_vip
    }

    /**
     * A value of -1 means no combo has been chosen, and the purchase branch then does nothing at
     * all. In the code shown, only showOriginalPrice sets it.
     */
    private var selectedComboIndex: Int = -1

    /**
     * 显示带删除线的原价，并记录选中的套餐
     *
     * @param index 选中套餐的 ID
     * @param originalText 原价文本
     */
    fun showOriginalPrice(index: Int, originalText: String) {
        // 设置原价文本
        dataBinding.tvOriginalPrice.text = originalText
        // OR-ing the flag keeps the TextView's other paint flags while adding strike-through.
        // Calling this again for another combo leaves the bit set.
        dataBinding.tvOriginalPrice.paintFlags = dataBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // 记录选中的套餐
        selectedComboIndex = index
    }


    /**
     * The payment list is filled before its adapter gets it. The combo loader is started before
     * the combo RecyclerView is configured, and it runs on the IO dispatcher.
     */
    override fun initView() {
        // 初始化标题栏
        dataBinding.includeTitle.run {
            findViewById<TextView>(R.id.tvTitle).apply {
                text = "会员中心"
                setTextColor(Color.parseColor("#FFFFFF"))
            }
            findViewById<ImageView>(R.id.ivBack).apply {
                setOnClickListener {
                    finish()
                }
                setImageResource(R.mipmap.ic_pro_back)
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
        // 沉浸式状态栏
        com.gyf.immersionbar.ImmersionBar.with(this).apply {
            // The same view id is used both as the padded title bar and as the status-bar
            // placeholder.
            titleBar(R.id.top)
            statusBarView(R.id.top)
            barParams.fullScreen = false
            init()
        }

        // 先刷新用户信息
        refreshUserInfo()

        // 设置支付方式适配器
        payWayList.add(
            PayWayBean(
                icon = R.mipmap.ic_pay_way_wechat,
                name = "微信支付",
                status = true,
            )
        )
        dataBinding.rvPayWay.adapter = payWayAdapter
        payWayAdapter.setList(payWayList)

        // 调用 initVipComboData 方法获取会员套餐信息
        launch(Dispatchers.IO) {
            // Invokes the combo coroutine object, which is handed the activity itself.
            app.novel.tasks.BuyVipComboCoroutine(this@BuyVipActivity)()
        }
        setupVipComboRecycle()

        setupListeners()
    }

    /**
     * The item click listener is empty, so tapping a combo does nothing through this listener.
     */
    private fun setupVipComboRecycle() {
        dataBinding.rvVipCombo.run {
            adapter = vipComboAdapter
            // 设置点击事件监听器
            vipComboAdapter.setOnItemClickListener { _, _, _ ->
            }

            // 设置 RecyclerView 为水平方向
            layoutManager =
                LinearLayoutManager(this@BuyVipActivity, RecyclerView.HORIZONTAL, false)
        }

    }

    /**
     * 点击事件监听器
     * 负责处理用户界面交互
     */
    private fun setupListeners() {
        // 开通/续费会员按钮，2 秒内防重复点击
        ClickHelper.throttleClick(2000L, dataBinding.rlVip) {
            // The branches are checked in order. A logged-out user is sent to log in before the
            // agreement is checked, and only a logged-in user who has agreed reaches the combo
            // check.
            when {
                !UserSession.isLoggedIn(this@BuyVipActivity) -> {
                    ToastUtils2.show("请先登录")
                    ChooseLoginMethodActivity.start(this@BuyVipActivity)
                }

                !isAgreementChecked -> {
                    ToastUtils2.show("请同意服务协议")
                }

                else -> {
                    // The combo index is passed as text, so index 12 becomes "12". While it is -1,
                    // takeIf yields null and the click is silently ignored.
                    selectedComboIndex.takeIf { it != -1 }?.run {
                        launch(Dispatchers.IO) { app.novel.tasks.PostWxPayJob(this@run.toString(), this@BuyVipActivity).run()
                        }
                    }
                }
            }
        }

        // 客服按钮
        ClickHelper.throttleClick(2000L, dataBinding.glPre) { DialogHelper.showCustomerServiceDialog(this@BuyVipActivity) }

        // 活动入口，已登录时跳转金币页，否则先登录
        ClickHelper.throttleClick(2000L, dataBinding.ivActivity) {
            if (UserSession.isLoggedIn(this@BuyVipActivity)) {
                startActivity(Intent(this@BuyVipActivity, MineGoldActivity::class.java))
            } else {
                // The "mine_gold" extra is passed on to the login screen when a logged-out user
                // taps the activity entry.
                ChooseLoginMethodActivity.start(this@BuyVipActivity, extrasActions = "mine_gold")
            }
        }

        // 同意协议复选框
        dataBinding.ivAgree.isSelected = isAgreementChecked

        // 绑定同意协议部分的点击事件
        dataBinding.llAgreement.setOnClickListener {
            // Flips the checkbox, then copies its new state into the field, so the view and
            // isAgreementChecked always agree after a tap.
            val isSelected = dataBinding.ivAgree.isSelected
            dataBinding.ivAgree.isSelected = !isSelected
            isAgreementChecked = dataBinding.ivAgree.isSelected
        }
        // 构建同意协议部分的字符串
        val agreementSpannableString = SpanDsl.buildSpan(BuyVipNoticeSpanBuilder(this))

        // 设置到 TextView
        dataBinding.tvAgreement.text = agreementSpannableString
        // Clickable spans only react to taps when the TextView uses LinkMovementMethod.
        dataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // 使用 SpannableStringBuilder
        val spannableString = SpannableStringBuilder("如有其他疑问，请前往帮助与反馈 >>")


        // 创建自定义 ClickableSpan
        val clickableSpan = HelpClickableSpan(this)

        // 设置 "帮助与反馈" 部分可点击
        dataBinding.tvHelp.movementMethod = LinkMovementMethod.getInstance()
        // "如有其他疑问，请前往" is 10 characters and "帮助与反馈" is the next 5, so the range 10 to 15 (end
        // exclusive) covers exactly "帮助与反馈". Changing the text means recounting these offsets.
        spannableString.setSpan(clickableSpan, 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置 TextView 文本
        dataBinding.tvHelp.text = spannableString

        //  vip 介绍
        val vipAgreementSpannableString = SpanDsl.buildSpan(VipAgreementSpanBuilder(this))
        dataBinding.tvVipIntro.text = vipAgreementSpannableString
        // Set after the text so links in the VIP intro respond to taps.
        dataBinding.tvVipIntro.movementMethod = LinkMovementMethod.getInstance()


    }

    /**
     * Stays true until a payment event of type 3 sets it to false, and after that back presses are
     * ignored.
     */
    private var isReadyToFinish: Boolean = true

    override fun initData() {}

    /**
     * 刷新用户信息
     * 负责更新用户信息显示
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {
        // A logged-out user returns early, so the nickname drawable and the avatar are left as
        // they were.
        if (!UserSession.isLoggedIn(this@BuyVipActivity)) {
            dataBinding.tvNickname.text = "未登录"
            dataBinding.tvVipStatus.text = "你还不是会员，开通后立享会员权益"
            return
        }


        dataBinding.tvNickname.text = UserSession.getCurrentUser(this@BuyVipActivity).nickname
        if (UserSession.isVip(this@BuyVipActivity)) {
            // Shows the stored expiry value followed by "到期", for example an expiry value X is
            // shown as "X到期".
            dataBinding.tvVipStatus.text = "${UserSession.getCurrentUser(this@BuyVipActivity).vipExpireTime}到期"
            dataBinding.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ResourcesCompat.getDrawable(resources, R.mipmap.img_vip_label, null), null
            )
        } else {
            dataBinding.tvVipStatus.text = "你还不是会员，开通后立享会员权益"
        }

        // The avatar only loads when a URL exists. Otherwise ivAvatar keeps whatever image it
        // already has.
        if (!UserSession.getCurrentUser(this@BuyVipActivity).headImgUrl.isNullOrEmpty()) {
            Glide.with(this@BuyVipActivity)
                .load(UserSession.getCurrentUser(this@BuyVipActivity).headImgUrl)
                .placeholder(R.mipmap.ic_img_user_default)
                .into(dataBinding.ivAvatar)
        }
    }

    /**
     * While the payment sync runs, back presses are dropped so the countdown can finish.
     */
    override fun onBackPressed() {
        if (isReadyToFinish) {
            super.onBackPressed()
        }
    }


    /**
     * 事件处理
     * 负责处理各种事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(isLogin: IsLoginEvent) {
        // Called on the main thread, so the header reflects a login made on another screen.
        refreshUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only type 3 is handled. Other WeChatAuthEvent types pass through with no effect.
        if (event.type == 3) {
            isReadyToFinish = false
            dataBinding.llSync.visibility = View.VISIBLE
            // 通知刷新奖励页
            EventBus.getDefault().post(RefreshRewardFragmentEvent())
            val onTick: (Int) -> Unit = { remainingTime ->
                dataBinding.tvSyncTip.text = "正在同步支付信息请勿关闭该页面${remainingTime}秒后自动关闭"
            }
            val onFinish: () -> Unit = {
                // 内存中没有用户信息时从本地 json 恢复
                if (UserSession.userBean == null) {
                    // The preferences file and key share the same name. Mode 0 is private mode,
                    // and a missing entry yields "", which skips the parse.
                    val json = getSharedPreferences("user_info_bean_json", 0)
                        .getString("user_info_bean_json", "")
                    if (!json.isNullOrEmpty()) {
                        // Restores the session user from JSON when the in-memory user is null. If
                        // neither exists, the token falls back to "".
                        UserSession.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
                    }
                }
                val token = (UserSession.userBean ?: UserBean()).token ?: ""
                launch(Dispatchers.IO) {
                    // 更新会员信息
                    app.novel.tasks.VipExpireTask(token, this@BuyVipActivity).run()
                    // finish is reached only after the VIP expiry task has returned.
                    finish()
                }
            }
            // 倒计时 5 秒，结束后同步会员信息
            flow {
                // Emits 5, 4, 3, 2, 1 with a one-second delay after each, so onFinish runs about
                // five seconds later. Emission runs on IO, while onEach and onCompletion run in
                // lifecycleScope. onCompletion also fires if that scope is cancelled.
                for (remaining in 5 downTo 1) {
                    emit(remaining)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
                .onEach { onTick(it) }
                .onCompletion { onFinish() }
                .launchIn(lifecycleScope)
        }
    }

    companion object {
        const val REQUEST_CODE_DEFAULT
            = 0
    }
}
