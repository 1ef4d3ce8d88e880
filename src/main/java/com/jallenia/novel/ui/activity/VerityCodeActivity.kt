/*
 * Handles the verification-code step of phone login. It reads the phone number from the Intent,
 * formats it into the prompt, and starts a countdown timer that onDestroy cancels. When code entry
 * is finished, it calls doMobileLogin on the IO dispatcher. On code 200 it starts VipStatusJob
 * with the returned token, saves the user with a masked nickname and posts login, reward-refresh
 * and read-progress events. Then, for a recognised "actions" extra, it opens BuyVipActivity,
 * MineGoldActivity or FeedBackActivity, or simply finishes. Any other code shows the server
 * message, and a thrown error shows a failure toast.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.novel.tasks.ClickDispatcher
import app.novel.tasks.VerityCodeCountDownTimer
import app.novel.tasks.VipStatusJob
import com.al.open.OnInputListener
import com.jallenia.novel.R
import com.jallenia.novel.bean.UserBean
import com.jallenia.novel.databinding.ActivityVerityCodeBinding
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.ReadProgressEvent
import com.jallenia.novel.event.RefreshRewardFragmentEvent
import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import user.UserSession

/**
 * 验证码输入页
 */
class VerityCodeActivity : BaseActivity<ActivityVerityCodeBinding>() {

    var phoneNumber: String? = ""
    lateinit var timer: VerityCodeCountDownTimer

    override fun getLayoutId(): Int = R.layout.activity_verity_code

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
            init()
        }
        // 获取手机号
        phoneNumber = intent.getStringExtra("phone_number_key")

        binding.codeDivider.apply {
            findViewById<TextView>(R.id.title).visibility = View.GONE
            findViewById<ImageView>(R.id.ivBack).setOnClickListener(ClickDispatcher(6, this@VerityCodeActivity))
        }
        binding.sendCodeText.apply {
            // The label's current text serves as the format pattern, with the phone number as its
            // only argument.
            text=String.format(text.toString(),phoneNumber)
        }

        binding.codeInput.setOnInputListener(object : OnInputListener() {
            override fun onInputFinished(code: String?) {
                this@VerityCodeActivity.launch(Dispatchers.IO) {
                    // runCatching sends any exception from the request to the onFailure branch, so
                    // a failed request ends in the "登录失败" toast rather than a crash.
                    runCatching {
                        getApi().doMobileLogin(
                            hashMapOf(
                                "mobile" to (phoneNumber ?: ""),
                                "verifyCode" to (code ?: ""),
                                "model" to Build.BRAND
                            )
                        )
                    }.onSuccess { rep ->
                        if (rep.code == 200) {
                            val token = (rep.data as UserBean).token
                            // The VIP status check runs in its own coroutine, so saving the user
                            // and posting the events below do not wait for it.
                            this@VerityCodeActivity.launch(Dispatchers.IO) {
                                VipStatusJob(token).run()
                            }
                            showToast("登录成功~")
                            (rep.data as UserBean).nickname =
                                "${phoneNumber?.substring(0, 3)}****${phoneNumber?.substring(7, phoneNumber?.length ?: 11)}"
                            // The saved nickname is the masked phone number. For 13812345678,
                            // substring(0, 3) gives 138 and substring(7, 11) gives 5678, so the
                            // nickname becomes 138****5678.
                            UserSession.saveUser(this@VerityCodeActivity, rep.data!!)
                            EventBus.getDefault().post(IsLoginEvent())
                            EventBus.getDefault().post(RefreshRewardFragmentEvent())
                            // All login events are posted before any navigation. ReadProgressEvent
                            // carries the read time taken from UserSession.
                            val time = UserSession.getReadTime().time
                            EventBus.getDefault().post(
                                ReadProgressEvent(
                                    time
                                )
                            )
                            // Only the listed actions finish the activity. Any other value, or a
                            // missing extra, leaves the user on this screen after a successful
                            // login.
                            when (intent.getStringExtra("actions")) {
                                "buy_vip" -> {
                                    startActivity(Intent(this@VerityCodeActivity, BuyVipActivity::class.java))
                                    finish()
                                }

                                "mine_gold" -> {
                                    startActivity(Intent(this@VerityCodeActivity, MineGoldActivity::class.java))
                                    finish()
                                }

                                "feed_back" -> {
                                    startActivity(Intent(this@VerityCodeActivity, FeedBackActivity::class.java))
                                    finish()
                                }

                                "nothing", "toast" -> {
                                    finish()
                                }
                            }
                        } else {
                            showToast(rep.msg)
                        }
                    }.onFailure {
                        showToast("登录失败")
                    }
                }
            }
        })
        binding.apply {
            submitText.setTextColor(Color.parseColor("#008AFF"))
        }

        timer = VerityCodeCountDownTimer(this)
        timer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started in initView when the screen is destroyed.
        timer.cancel()
    }
}
