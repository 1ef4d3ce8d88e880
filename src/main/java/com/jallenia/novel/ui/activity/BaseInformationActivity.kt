/*
 * Shows the account and security screen from the stored user: id, bound mobile, WeChat binding
 * state, and a button that is visible only while logged in. EventBus events then update it. A
 * mobile binding replaces the mobile label, a WeChat auth code is sent to the server to bind the
 * account, and a logout closes the screen. A successful WeChat bind saves the stored user with
 * bindWechat set to 1, so that initView shows the account as bound next time.
 */
package com.jallenia.novel.ui.activity

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.novel.tasks.ViewClickListener
import app.novel.tasks.ActivityClickListener2
import app.ui.listener.CompositeClickListener
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityBaseInformationBinding
import com.jallenia.novel.event.BindMobileSuccessEvent
import com.jallenia.novel.event.BindWechatEvent
import com.jallenia.novel.event.LogoutEvent
import com.jallenia.novel.net.api
import com.jallenia.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserSession
import com.gyf.immersionbar.ImmersionBar

class BaseInformationActivity : BaseActivity<ActivityBaseInformationBinding>() {

    /**
     * Declared without a thread mode, so EventBus calls it on the thread that posted the event.
     */
    @Subscribe
    fun bindMobile(event: BindMobileSuccessEvent) {
        dataBinding.thirdTextView.text = event.string
    }

    @Subscribe
    fun bindWechat(authResp: BindWechatEvent) {

        // The request runs on the IO dispatcher. Only a server code of 200 moves the label update
        // and user save to Main; any other code, or a thrown exception, is shown as a toast
        // instead.
        launch(Dispatchers.IO) {
            runCatching {
                // The request body carries the WeChat auth code and the device model from
                // Build.MODEL.
                val map = HashMap<String, String>()
                map["code"] = authResp.code
                map["model"] = Build.MODEL
                api.doBindWechatHasPhone(map)
            }.onSuccess { profile ->
                if (profile.code == 200) {
                    withContext(Dispatchers.Main) {
                        dataBinding.firstTextView.text = "已绑定"
                        // Reads, edits and writes back the stored user, so the bind flag is still
                        // there when initView next reads it.
                        val bean = UserSession.getCurrentUser(this@BaseInformationActivity)
                        bean.bindWechat = "1"
                        UserSession.saveUser(this@BaseInformationActivity, bean)
                    }
                } else {
                    showToast(profile.msg)
                }
            }.onFailure {
                showToast(it.toString())
            }
        }

    }

    /**
     * Runs on the main thread because it finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_base_information

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.top)
            .statusBarView(R.id.top)
            .init()

        with(dataBinding) {

            firstView.findViewById<TextView>(R.id.tv_title).text = "账号与安全"
            firstView.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

            secondTextView.text = UserSession.getCurrentUser(this@BaseInformationActivity).id.toString()

            // A null or empty mobile shows the unbound label; otherwise the stored number is
            // shown.
            thirdTextView.text = if (UserSession.getCurrentUser(this@BaseInformationActivity).mobile.isNullOrEmpty()) {
                "未绑定"
            } else {
                UserSession.getCurrentUser(this@BaseInformationActivity).mobile
            }

            //判断是否登录
            val loginResult = if (UserSession.isLoggedIn(this@BaseInformationActivity)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            shapeButton.visibility = loginResult

            // Only the exact string 1 counts as bound, which is the value bindWechat stores.
            firstTextView.text = if (UserSession.getCurrentUser(this@BaseInformationActivity).bindWechat == "1") {
                "已绑定"
            } else {
                "未绑定"
            }

            shapeButton.setOnClickListener(ActivityClickListener2(this@BaseInformationActivity, 0))

            thirdTextView.setOnClickListener(
                CompositeClickListener(2, this, this@BaseInformationActivity)
            )
            firstTextView.setOnClickListener(
                ViewClickListener(this, 0)
            )

        }
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
