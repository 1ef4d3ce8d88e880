/*
 * Builds the book store page with a ViewPager of tab pages tied to a top tab strip, a search
 * entry, a sign button and a tip for continuing the most recently browsed book. onFirstResume asks
 * the view model for that record, and the LiveData observer fills in and shows the tip, then
 * starts a ten-second countdown that hides it when it ends. readTipJob is shared state:
 * hideReadTip hides the tip and cancels that job. It runs on page change, onStop and
 * DismissBrowseTipEvent.
 */
package com.jallenia.novel.ui.fragment

import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jallenia.novel.R
import com.jallenia.novel.databinding.FragmentBookStoreBinding
import com.jallenia.novel.event.DismissBrowseTipEvent
import com.jallenia.novel.event.LogoutEvent
import com.jallenia.novel.event.SignEvent
import com.jallenia.novel.event.SignSuccessEvent
import com.jallenia.novel.event.UnSignEvent
import com.jallenia.novel.ui.activity.SearchActivity
import com.jallenia.novel.ui.adapter.BookTabPageAdapter
import com.jallenia.novel.ui.adapter.StoreTopTabAdapter
import com.jallenia.novel.ui.base.BaseFragment
import com.jallenia.novel.ui.main.MainActivity
import com.ralteto.booklib.db.BookViewModel
import app.image.loadImagePlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.SpUtils
import app.ui2.throttleClick

class BookStoreFragment : BaseFragment<FragmentBookStoreBinding>() {
    private val viewModel: BookViewModel by viewModels()

    /**
     * Lazy, so requireContext() and binding are read on first use in initView rather than when the
     * fragment object is constructed; the four labels are the tab titles in page order.
     */
    private val topTabAdapter by lazy {
        StoreTopTabAdapter(
            requireContext(),
            listOf("精选", "男生", "女生", "新书"),
            binding.vpBookPage
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_store
    }

    override fun isEventBusRequired(): Boolean = true

    override fun initData() {
        binding.ivDismissTip.throttleClick(2000L) {
            binding.layoutReadTip.isVisible = false
        }
        // A null record leaves the tip unchanged; each non-null emission sets the click handlers
        // again and starts a new countdown.
        viewModel.nearestBrowse.observe(this) {
            it?.let { history ->

                binding.layoutReadTip.isVisible = true

                binding.rivBookCover.loadImagePlaceholder(history.coverImg)
                binding.tvBookName.text = history.bookName
                binding.tvReadChapter.text = "读到:" + history.chapterName
                // Tapping the tip and tapping continue go to different click classes, both given
                // this fragment and the same history record.
                binding.layoutReadTip.throttleClick(
                    2000L,
                    BookStoreBookClick(
                        this@BookStoreFragment,
                        history
                    )
                )
                binding.stvContinue.throttleClick(
                    2000L,
                    BookStoreHistoryClick(
                        this@BookStoreFragment,
                        history
                    )
                )
                // 倒计时10秒关闭
                readTipJob = flow {
                    // Emits 10, 9, … 1 with a 1000 ms delay after each, so the flow ends after
                    // about ten seconds; the values are unused because onEach is empty.
                    val duration = 10 //10s
                    val interval = 1 // 1s
                    var time = duration * 1
                    while (time > 0) {
                        emit(time)
                        delay(interval * 1000L)
                        time--
                    }

                }.flowOn(Dispatchers.IO)
                    .onCompletion {
                        // onCompletion also runs when the job is cancelled, so cancelling
                        // readTipJob hides the tip as well.
                        with(binding.layoutReadTip) {
                            isVisible = false
                        }
                    }
                    .onEach {
                    }
                    .launchIn(lifecycleScope)
            }
        }
    }

    /**
     * Only the latest countdown is kept here; hideReadTip cancels it.
     */
    var readTipJob: Job? = null

    override fun onFirstResume() {
        viewModel.getNearestBrowse()
    }

    override fun initView() {
        binding.tvSearchInput.throttleClick(2000L) {
            val context = requireContext()
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
        // Reads the saved "todayIsSigned" flag with default false; the cast expects a Boolean to
        // be stored.
        val isLogin = SpUtils.get(false, "todayIsSigned") as Boolean
        if (isLogin) {
            binding.tvSign.text = "已签到"
        }
        // Posts SignEvent, then switches MainActivity's pager to page index 2.
        binding.tvSign.throttleClick(2000L) {
            EventBus.getDefault().post(SignEvent())
            (requireActivity() as MainActivity).dataBinding.viewPager.setCurrentItem(2)
        }

        // topTabAdapter was built with this same pager, and the pager gets its adapter before the
        // strip is bound.
        binding.vpBookPage.adapter = BookTabPageAdapter(childFragmentManager)
        binding.smartTabs.setUpWithAdapter(topTabAdapter)

        binding.vpBookPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Marks the selected tab and redraws the whole strip, then hides the tip and stops its
            // countdown.
            override fun onPageSelected(position: Int) {
                topTabAdapter.selectedPosition = position
                topTabAdapter.notifyDataSetChanged()

                hideReadTip()
            }
        })
    }

    fun hideReadTip() {
        binding.layoutReadTip.isVisible = false
        // Does nothing when no countdown has been started.
        readTipJob?.cancel()
    }

    // 签到成功后更新签到按钮文字
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadTime(refresh: SignSuccessEvent) {
        binding.tvSign.text = "已签到"
    }

    // 退出登录后重置签到按钮文字
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutClearData(event: LogoutEvent) {
        binding.tvSign.text = "签到"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unSign(event: UnSignEvent){
        // Resets the button text the same way logout does.
        binding.tvSign.text = "签到"
    }

    override fun onStop() {
        super.onStop()
        // Hides the tip and cancels the countdown whenever the fragment stops.
        hideReadTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissBrowseEvent(dismiss: DismissBrowseTipEvent) {
        hideReadTip()
    }
}
