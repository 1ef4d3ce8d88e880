/*
 * Shows a list of point records. initView sets up the immersive status bar and toolbar, attaches a
 * PointRecordAdapter built over the records list, and then starts PointRecordLoader on the IO
 * dispatcher with this activity; initData does nothing.
 */
package com.jallenia.novel.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.novel.R
import com.jallenia.novel.adapter.PointRecordAdapter
import com.jallenia.novel.databinding.ActivityPointRecordBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.PointRecordLoader

class PointRecordActivity : BaseActivity<ActivityPointRecordBinding>() {

    override fun getLayoutId() = R.layout.activity_point_record
   
    companion object {
        const val DEFAULT_FLAG3 = 0
    }


    /**
     * Created on first access; the adapter below is constructed from this same list, and both are
     * public so that code given the activity can reach them.
     */
    val records: MutableList<com.jallenia.novel.bean.PointRecordBean> by lazy { mutableListOf() }
    val adapter: PointRecordAdapter by lazy {
        PointRecordAdapter(records)
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(R.id.top)
            statusBarView(R.id.top)
            init()
        }
        dataBinding.apply {
            topView.findViewById<TextView>(R.id.toolbar_title).text = "金币明细"
            val ivBack = topView.findViewById<ImageView>(R.id.iv_back)
            ivBack.setOnClickListener(ActivityClickHandler(this@PointRecordActivity, 3))
            // The adapter is attached before the loader is launched on the next statement.
            recyclerView.adapter = adapter
        }
        // 启动协程加载金币明细
        launch(Dispatchers.IO) { PointRecordLoader(this@PointRecordActivity).load() }
    }

    override fun initData() {

    }

}
