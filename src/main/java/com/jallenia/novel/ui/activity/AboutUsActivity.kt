/*
 * Shows the about screen: an immersive title bar, a back button that closes the activity, a
 * version label, and two rows whose clicks go to NavClickHandler and ActivityClickListener.
 */
package com.jallenia.novel.ui.activity

import android.widget.ImageView
import android.widget.TextView
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.NavClickHandler
import app.ui2.AppConfig
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.databinding.ActivityAboutUsBinding
import com.gyf.immersionbar.ImmersionBar

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(R.id.top)
            .statusBarView(R.id.top)
            .init()

        with(dataBinding) {
            firstView.findViewById<TextView>(R.id.tv_title).text = "关于我们"
            firstView.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

            // Joins three config values with hyphens; for example version 1.0, adVersion 2 and
            // channel web give v1.0-2-web.
            firstTextView.text = "v${AppConfig.version}-${AppConfig.adVersion}-${AppConfig.channel}"

            firstLinearLayout.setOnClickListener(NavClickHandler(this@AboutUsActivity, 0))

            secondLinearLayout.setOnClickListener(ActivityClickListener(this@AboutUsActivity, 0))
        }

    }


    companion object {
        const val STATE_IDLE = 0
    }
}
