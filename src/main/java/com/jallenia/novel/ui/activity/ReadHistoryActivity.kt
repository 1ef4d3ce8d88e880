/*
 * Hosts two history tabs and a title button that toggles manage mode. The button's visibility
 * follows two flags: hasBrowseHistory, set from the view model's browseCount LiveData, and
 * hasShelfData, set from HistoryEvents on the EventBus. The button shows while either flag is
 * true. When both are false, manage mode is reset and ReadHistoryManageEvent(false) is posted.
 * Tapping the button flips isManageMode, relabels the button and posts the new state. onPostInit
 * requests the count that feeds the observer registered in initData.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import androidx.activity.viewModels
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityReadHistoryBinding
import com.jallenia.novel.event.HistoryEvents
import com.jallenia.novel.event.ReadHistoryManageEvent
import com.jallenia.novel.ui.adapter.HistoryTabPageAdapter
import com.jallenia.novel.ui.base.BaseActivity
import com.ralteto.booklib.db.BookViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.ClickHelper

/**
 * 阅读历史（记录页）
 */
class ReadHistoryActivity : BaseActivity<ActivityReadHistoryBinding>() {

    override fun getLayoutId() = R.layout.activity_read_history

    private val viewModel: BookViewModel by viewModels()
    companion object {
        const val DEFAULT_FLAG4 = 0
    }
    /**
     * This is the value carried by every ReadHistoryManageEvent posted here.
     */
    private var isManageMode = false // 记录管理模式状态
    private var hasBrowseHistory = false
    private var hasShelfData = false

    override fun initData() {
        // 初始化“管理”按钮显示 = 书架历史和浏览历史是否存在
        viewModel.browseCount.observe(this) { count ->
            count?.let {
                // A null count is skipped by the let; a count of 3 sets the flag and 0 clears it.
                hasBrowseHistory = (it > 0)
                // Browse history is checked first, then shelf data; only when both are empty does
                // the else branch reset anything.
                if(hasBrowseHistory){
                    dataBinding.titleText.visibility = View.VISIBLE
                } else if (hasShelfData) {
                    dataBinding.titleText.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE, so the button keeps its layout space.
                    dataBinding.titleText.visibility = View.INVISIBLE
                    // 当没有数据时，确保管理模式状态也被重置
                    isManageMode = false
                    // The label is reset together with isManageMode, so when the button reappears
                    // it reads "管理" and matches a false state.
                    dataBinding.titleText.text = "管理"
                    // This is posted each time the count turns empty, even if manage mode was
                    // already off.
                    EventBus.getDefault().post(ReadHistoryManageEvent(isManageMode))
                }
            }
        }
    }

    override fun initView() {
        // 返回键（添加防抖动）
        ClickHelper.setOnThrottleClick(2000, dataBinding.backImage){
            finish()
        }
        // The toggle uses a 1000 ms throttle value, while the back button uses 2000.
        ClickHelper.setOnThrottleClick(1000, dataBinding.titleText){
            // 切换管理模式状态
            isManageMode = !isManageMode
            // 更新按钮文本
            if (isManageMode) {
                dataBinding.titleText.text = "退出管理"
            } else {
                dataBinding.titleText.text = "管理"
            }
            // 发送事件通知更新状态
            EventBus.getDefault().post(ReadHistoryManageEvent(isManageMode))
        }
        // Tab index 0 is browse history and index 1 is shelf history; the titles go to the pager
        // adapter in that order.
        val tabTitle = mutableListOf("浏览历史", "书架历史")
        dataBinding.viewPager.adapter = HistoryTabPageAdapter(supportFragmentManager, tabTitle)
        // The tab strip is bound only after the pager has its adapter.
        dataBinding.slidingTabLayout.setViewPager(dataBinding.viewPager)
    }

    /**
     * The query result arrives through the browseCount observer set up in initData.
     */
    override fun onPostInit() {
        // 查询浏览历史数量
        viewModel.getBrowseHistoryCount()
    }

    /**
     * 观察者：接受广播
     * 事件传递必须在 UI 线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShelfDataEvent(event: HistoryEvents) {
        // This mirrors the observer in initData with the checks swapped: shelf data is tested
        // first, then browse history.
        hasShelfData = event.haveData
        if (hasShelfData) {
            dataBinding.titleText.visibility = View.VISIBLE
        } else if (hasBrowseHistory) {
            dataBinding.titleText.visibility = View.VISIBLE
        } else {
            // 当没有数据时，确保管理模式状态也被重置
            isManageMode = false
            // Here the event is posted before the label and visibility change, which is the
            // reverse of initData; both paths end with isManageMode set to false.
            EventBus.getDefault().post(ReadHistoryManageEvent(isManageMode))
            dataBinding.titleText.text = "管理"
            dataBinding.titleText.visibility = View.INVISIBLE
        }
    }
}
