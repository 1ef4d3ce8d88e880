/*
 * Runs the phone-number login screen. It reads the "actions" and "golds" extras, builds the title
 * bar and the agreement text, and wires a throttled submit button that checks the number and the
 * agreement box before launching SendMobileCodeCoroutine on the IO dispatcher. The stored
 * "actions" value is read again by bindWechatAccount to pick the screen to open after a successful
 * bind. Its @Subscribe methods finish the screen on IsLoginEvent and run bindWechatAccount on
 * BindWechatEvent. Callers reach it through start, startActivity or Navigator.start, which all
 * build one Intent carrying both extras.
 */
package com.jallenia.novel.ui.activity

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.AgreementToggleListener
import app.span.addSpan
import app.span.span
import app.ui.listener.SettingsClickListener
import app.ui2.ClickHelper
import app.ui2.SpUtils
import app.util.StringUtils
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityChooseLoginMethodBinding
import com.jallenia.novel.event.BindWechatEvent
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChooseLoginMethodActivity : BaseActivity<ActivityChooseLoginMethodBinding>() {
    /**
     * initView replaces this with the extra, or "nothing" when the extra is absent.
     * bindWechatAccount only reacts to "buy_vip", "mine_gold" and "feed_back"; any other value
     * opens no further screen.
     */
    var actions: String = ""
    var golds: String = ""

    override fun getLayoutId(): Int = R.layout.activity_choose_login_method

    var needRefresh = true
    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.top).statusBarView(R.id.top).init()

        // "nothing" is also the default that start sends, so the login prompt toast only appears
        // when a caller asked for a follow-up action.
        actions = intent.getStringExtra("actions") ?: "nothing"
        golds = intent.getStringExtra("golds") ?: ""

        if (actions != "nothing") showToast("请先登录")

        dataBinding.apply {
            this.divider.findViewById<TextView>(R.id.tv_title).text = "手机号登录"
            this.divider.findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(ActivityClickHandler(this@ChooseLoginMethodActivity, 2))
            iconSecond.setOnClickListener(AgreementToggleListener())
            // Setting LinkMovementMethod lets any clickable spans in the agreement text respond to
            // taps.
            hintText.movementMethod = LinkMovementMethod.getInstance()
            hintText.text = span {
                addSpan("已阅读并同意", SpanGrayColorStyler)
                addSpan("《用户协议》", ChooseLoginSpanStyler(this@ChooseLoginMethodActivity))
                addSpan("和", SpanOrangeColorStyler)
                addSpan("《隐私协议》", LoginSpanStyleInitializer(this@ChooseLoginMethodActivity))
            }
            inputEdit.addTextChangedListener(PhoneInputWatcher(this))


            // bindWechatAccount stores true under this key after a successful bind, so iconFirst
            // is shown on later openings of this screen.
            val isWechat = SpUtils.get(false, "lastLoginType") as Boolean
            if (isWechat) {
                iconFirst.visibility = View.VISIBLE
            } else {
                iconFirst.visibility = View.GONE
            }

            // Clicks are throttled to one per 2 seconds
            ClickHelper.throttleClick(2000L, submitButton) {
                // The checks run in order (blank, agreement box, format), and each tap shows only
                // the first failing toast. For example, the 10-character input "1380013800" with
                // the box ticked fails at the length check, whatever isPhoneNumber returns.
                if(inputEdit.text == null || inputEdit.text!!.isBlank())
                    return@throttleClick this@ChooseLoginMethodActivity.showToast("请输入手机号~")

                if (!iconSecond.isSelected)
                    return@throttleClick this@ChooseLoginMethodActivity.showToast("请勾选协议~")
                if (StringUtils.isPhoneNumber(inputEdit.text.toString()).not() || inputEdit.text.toString().length != 11)
                    return@throttleClick this@ChooseLoginMethodActivity.showToast("请输入正确的手机号~")
                // The activity itself serves as the coroutine scope. The coroutine object is built
                // with the activity and then invoked.
                this@ChooseLoginMethodActivity.launch(Dispatchers.IO) { SendMobileCodeCoroutine(this@ChooseLoginMethodActivity)() }
            }
            iconThird.setOnClickListener(SettingsClickListener(1, this, this@ChooseLoginMethodActivity))
        }

    }

    override fun initData() {}

    /**
     * ThreadMode.MAIN makes finish run on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(isLogin: IsLoginEvent) {
        finish()
    }

    /**
     * With no thread mode given, this runs on the posting thread, and the bind itself is moved to
     * IO. needRefresh is set as soon as the bind is launched, not when it completes.
     */
    @Subscribe
    fun bindWechat(authResp: BindWechatEvent) {
        launch(Dispatchers.IO) {
            bindWechatAccount(authResp)
        }
        needRefresh = true
    }

    override fun onResume() {
        super.onResume()
        needRefresh = true
    }

    /** The form some callers use for [start]; the third argument is the decompiled default-argument mask, unused. */
    object Navigator {
        /**
         * A null action becomes "nothing", and the gold extra is left at its default of "".
         */
        fun start(context: Context, extrasActions: String? = null, defaults: Int = 0) =
            ChooseLoginMethodActivity.start(context, extrasActions = extrasActions ?: "nothing")
    }

    companion object {
        /**
         * Both extras are always written, so initView's fallbacks only matter for Intents built
         * elsewhere.
         */
        fun start(context: Context, extrasGold: String = "", extrasActions: String = "nothing") {
            Intent(context, ChooseLoginMethodActivity::class.java).apply {
                putExtra("actions", extrasActions)
                putExtra("golds", extrasGold)
                context.startActivity(this)
            }
        }

        const val REQUEST_DEFAULT = 0x0

        /** The form some callers use for [start]: the screen to open after login. */
        fun startActivity(context: Context, extrasActions: String = "nothing") = start(context, extrasActions = extrasActions)
    }
}
