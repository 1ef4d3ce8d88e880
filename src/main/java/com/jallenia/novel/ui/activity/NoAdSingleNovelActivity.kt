/*
 * Shows the ad-free entitlement for a single book, built only from the intent extras bookAuthor,
 * intro, bookName and bookCover. A missing text extra shows as an empty string.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityNoAdSingleNovelBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import app.ui2.throttleClick

class NoAdSingleNovelActivity : BaseActivity<ActivityNoAdSingleNovelBinding>() {

    companion object {
        val defaultValue = 0
    }

override fun getLayoutId() = R.layout.activity_no_ad_single_novel

override fun initView() {
    ImmersionBar.with(this)
        .titleBar(com.kwad.sdk.R.id.top)
        .statusBarView(com.kwad.sdk.R.id.top)
        .init()

    dataBinding.apply {
        topView.findViewById<TextView>(R.id.title).text = "单本书免广告权益"
        // INVISIBLE hides the right title but keeps its space, so the centred title does not
        // shift.
        topView.findViewById<TextView>(R.id.right_title).visibility = View.INVISIBLE
        topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        titleText.text = "作者: " + intent.getStringExtra("bookAuthor").orEmpty()
        subtitleText.text = intent.getStringExtra("intro").orEmpty()
        // The layout text is the format template and the book name fills its placeholder. With
        // "%s" and "Dune" the result is "Dune". A template with no specifier stays unchanged.
        detailText.text = detailText.text.toString().format(intent.getStringExtra("bookName").orEmpty())

        // With no cover extra, Glide loads the fallback integer as a resource id.
        Glide.with(this@NoAdSingleNovelActivity).load(intent.getStringExtra("bookCover") ?: 2131820581).into(avatarImage)

        // The buy button only closes this screen, routed through throttleClick with 2000L.
        throttleClick(2000L, actionButton) {
            finish()
        }
    }
}

override fun initData() {
}

}
