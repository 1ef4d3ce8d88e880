/*
 * Sets up the settings screen. The title, back arrow and four menu rows get click listeners, the
 * logout button appears only for a signed-in session, and the notification switch starts from a
 * stored flag. Extra info entries load into an embedded layout, and tapping one that has a link
 * opens it in WebViewActivity. A LogoutEvent arriving over EventBus closes the screen.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.ActivityClickListener2
import app.novel.tasks.NavClickHandler
import app.novel.tasks.SwitchCheckListener
import app.novel.tasks.ViewClickListener
import app.ui.ClickDispatcher
import app.ui2.AppConfig
import app.ui2.SpUtils
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivitySettingsBinding
import com.jallenia.novel.event.LogoutEvent
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.ui.base.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.hncj.android.extrainfo.ExtraInfoLayout
import com.hncj.android.extrainfo.ExtraInfoLoader
import com.ralteto.booklib.db.BookViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserSession

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    val viewModel by viewModels<BookViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun initData() {

    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, whichever thread posted the
     * event. EventBus delivers it only while this instance is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        finish()
    }

    /** Signs the user out: the session and its stored data go (UserSession.logout posts the LogoutEvent that closes this screen). */
    class LogoutCoroutine(private val activity: SettingsActivity) {
        suspend fun logout() = UserSession.logout(activity, true, false)
    }

    override fun initView() {
        binding.divider.findViewById<TextView>(R.id.title).apply {
            text = "设置"
        }
        binding.divider.findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(ActivityClickListener2(this, 7))
        binding.itemFirst.setOnClickListener(ClickDispatcher(this, 5))
        binding.itemSecond.setOnClickListener(ActivityClickHandler(this, 6))
        binding.itemThird.setOnClickListener(NavClickHandler(this, 5))
        binding.itemFourth.setOnClickListener(ViewClickListener(this, 3))
        // Visibility is decided once, from the session state at the time initView runs.
        binding.logoutButton.visibility = if (UserSession.isLoggedIn(this)) View.VISIBLE else View.GONE
        binding.logoutButton.setOnClickListener(ActivityClickListener(this, 8))

        // The cast throws ClassCastException if "userSettings" holds a value that is not a
        // Boolean.
        val isWrite = SpUtils.get(false, "userSettings") as Boolean
        binding.notificationSwitch.apply {
            // The stored state is applied before the listener is attached, so this first
            // assignment does not fire SwitchCheckListener.
            isChecked = isWrite
            setOnCheckedChangeListener(SwitchCheckListener())
        }

        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
            // init() applies the title bar and status bar settings configured above, so it must
            // come after them.
            init()
        }
        // 加载扩展信息，点击带链接的条目时用内置网页打开
        binding.root.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)?.let { layout ->
            ExtraInfoLoader(layout).load(lifecycleScope, AppConfig.projectId, AppConfig.appClient) { info ->
                info.link?.let { link ->
                    val intent = Intent(this, WebViewActivity::class.java)
                    // Only entries whose link is non-null reach this point. The loader runs in
                    // lifecycleScope, so its work is cancelled when the activity is destroyed. If
                    // the layout has no extraInfoLayout view, nothing is loaded.
                    intent.putExtra("url", link)
                    startActivity(intent)
                }
            }
        }
    }

}
