/*
 * Shows the account-deletion request screen. initView applies the immersive status bar to the top
 * view, sets the title ("apply to cancel account"), makes the back icon close the screen and hands
 * logout button clicks to ClickDispatcher. initData does nothing.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.novel.tasks.ClickDispatcher
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityLogoutBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralteto.booklib.db.BookViewModel

class LogoutActivity : BaseActivity<ActivityLogoutBinding>() {

    companion object {
        val defaultValue = 0
    }

    val viewModel: BookViewModel by viewModels()

override fun getLayoutId() = R.layout.activity_logout

override fun initView() {
    ImmersionBar.with(this)
        .titleBar(com.kwad.sdk.R.id.top)
        .statusBarView(com.kwad.sdk.R.id.top)
        .init()

    dataBinding.apply {
        topView.findViewById<TextView>(R.id.title).text = "申请注销账号"
        topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The dispatcher gets code 3 and this activity, so the screen itself is the context for
        // whatever the dispatcher runs on a click.
        logoutButton.setOnClickListener(ClickDispatcher(3, this@LogoutActivity))
    }
}

override fun initData() {
}

}
