/*
 * Builds the feedback form. It has a live character counter and a four-column image grid.
 * imageList starts with a single empty FeedBackImageBean that serves as the add slot. imageAdapter
 * and MediaSelectCallback both work on that same list: when the callback fills a slot and appends
 * a new empty bean, the change shows after setList. Taps on the image container and on item child
 * views are routed to the listeners given this activity and the binding.
 */
package com.jallenia.novel.ui.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ClickDispatcher
import app.ui.listener.MultiActionClickListener
import com.jallenia.novel.R
import com.jallenia.novel.adapter.FeedBackImageAdapter
import com.jallenia.novel.bean.FeedBackImageBean
import com.jallenia.novel.databinding.ActivityFeedbackBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class FeedBackActivity:BaseActivity<ActivityFeedbackBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback

    /**
     * Holds the picked images plus one trailing empty bean, so the number of chosen images is size
     * - 1.
     */
    val imageList: MutableList<FeedBackImageBean> by lazy {
        mutableListOf(FeedBackImageBean())
    }

    /**
     * Wraps the same list object, so changes made through imageList are what the adapter shows.
     */
    val imageAdapter: FeedBackImageAdapter by lazy {
        FeedBackImageAdapter(imageList)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.top).statusBarView(R.id.top).init()

        dataBinding.apply {
            this.divider.findViewById<TextView>(R.id.tv_title).text = "我要反馈"
            this.divider.findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(ClickDispatcher(this@FeedBackActivity, 1))
            //内容输入
            contentInput.addTextChangedListener(FeedbackContentWatcher(this))
            imageContainer.setOnClickListener(MultiActionClickListener(1, this, this@FeedBackActivity))

            //图片相关容器
            val gridLayoutManager = GridLayoutManager(this@FeedBackActivity, 4, GridLayoutManager.VERTICAL, false)
            // Inside dataBinding.apply, imageList resolves to the binding's RecyclerView rather
            // than the activity's list property, because the binding is the nearer receiver.
            imageList.layoutManager = gridLayoutManager
            // Registers these child view ids so that taps on them, iv_remove included, reach the
            // child click listener set next.
            imageAdapter.addChildClickViewIds(2131231412, R.id.iv_remove)
            imageAdapter.setOnItemChildClickListener(androidx.room.rxjava3.f_2(1, this@FeedBackActivity, this))
            imageList.adapter = imageAdapter
        }
    }

    override fun initData() {}

    companion object {
        const val REQUEST_DEFAULT = 0x0
    }
}
