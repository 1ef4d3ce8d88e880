/*
 * Routes click events for many screens through one listener. The constructor takes the object the
 * click acts on and an integer action code. onClick casts that object to the type the code expects
 * and runs that screen's step. Codes 0 to 12 each pair with one concrete type. Any other code
 * treats the target as a TextView and passes the click on to it by calling performClick. A wrong
 * pairing of code and target fails with a ClassCastException when the click happens, not when the
 * listener is built.
 */
package app.novel.tasks

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.flip.PageMode
import app.ui2.SpUtils
import com.jallenia.novel.ui.activity.AboutUsActivity
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.FeedBackActivity
import com.jallenia.novel.ui.activity.HelpAndFeedBackActivity
import com.jallenia.novel.ui.activity.LogoutActivity
import com.jallenia.novel.ui.activity.NoAdSingleNovelActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadHistoryActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.SearchActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.base.WebViewActivity
import com.jallenia.novel.ui.fragment.MineFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.hncj.android.ad.activity.AdWebViewActivity
import com.ralteto.booklib.db.BookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserSession

/**
 * target holds whatever the chosen action needs: an activity, fragment, dialog, date picker or
 * TextView. Nothing checks its type until onClick runs.
 */
class ActivityClickListener(private val target: Any, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // 关于我们
                val activity = target as AboutUsActivity
                val webview = Intent(activity, WebViewActivity::class.java)
                // The page address passed to WebViewActivity under the "url" key comes from
                // d_2.h(), which is called again on each click.
                webview.putExtra("url", com.google.gson.internal.d_2.h())
                activity.startActivity(webview)
            }

            1 -> {
                // 绑定手机号-提交
                val activity = target as BindMobilePhoneActivity
                // The bind submission runs on Dispatchers.IO, so this click handler returns at
                // once without waiting for the result.
                activity.launch(Dispatchers.IO) { BindMobileSubmitTask(activity).bind() }
            }

            2 -> {
                // 帮助与反馈
                val activity = target as HelpAndFeedBackActivity
                // Signed-out users are sent to the login choice screen with "feed_back" as the
                // follow-up action, instead of going straight to FeedBackActivity.
                if (!UserSession.isLoggedIn(activity)) {
                    ChooseLoginMethodActivity.start(activity, extrasActions = "feed_back")
                } else {
                    activity.startActivity(Intent(activity, FeedBackActivity::class.java))
                }
            }

            3 -> {
                // 注销
                val activity = target as LogoutActivity
                activity.finish()
            }

            4 -> {
                val activity = target as NoAdSingleNovelActivity
                activity.finish()
            }

            5 -> {
                // 滑动翻页模式
                val activity = target as ReadBookActivity
                // Acts only when the tapped view is not already selected, so a repeat tap on the
                // active mode does nothing. Tab 3, the value 3 stored with "modeIndex" and
                // PageMode.SLIDE are all set together.
                if (!view.isSelected) {
                    activity.selectTabIndex(3)
                    SpUtils.put(3, "modeIndex")
                    // pageLoader may be null, and in that case the tab and the stored index still
                    // change.
                    activity.pageLoader?.setPageMode(PageMode.SLIDE)
                }
            }

            6 -> {
                // 举报
                val activity = target as ReportActivity
                // Each click flips the selection. Only a click that leaves the view selected
                // stores it as titleView, and deselecting keeps the earlier titleView.
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    activity.titleView = view as TextView
                }
            }

            7 -> {
                val activity = target as SearchActivity
                activity.finish()
            }

            8 -> {
                // 设置页面 - 退出登录
                val activity = target as SettingsActivity
                activity.launch(Dispatchers.IO) { SettingsActivity.LogoutCoroutine(activity).logout() }
                // logoutCleanData runs right away on this thread, without waiting for the logout
                // coroutine launched on the line before.
                activity.viewModel.logoutCleanData()
            }

            9 -> {
                // 阅读历史
                val fragment = target as MineFragment
                // requireContext throws if the fragment is not attached when the click arrives.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ReadHistoryActivity::class.java))
            }

            10 -> {
                // 关闭对话框
                (target as Dialog).dismiss()
            }

            11 -> {
                (target as MaterialDatePicker<*>).dismiss()
            }

            12 -> {
                val activity = target as AdWebViewActivity
                // Goes back through the web page history first, and closes the activity only when
                // there is no earlier page.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }

            else -> {
                (target as TextView).performClick()
            }
        }
    }
}
