/*
 * Base fragment that inflates its data-binding layout in onCreateView and then, in onViewCreated,
 * runs initView, initData and onViewReady in that order. It owns a main-thread coroutine scope
 * that is cancelled in onDestroy. EventBus registration is opt-in through isEventBusRequired,
 * which by default is true only for BookShelfFragment. onFirstResume runs once, on the first
 * resume. The companion's RewardFragment extension passes reward ad requests to the host
 * BaseActivity.
 */
package com.jallenia.novel.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.jallenia.novel.ui.fragment.BookShelfFragment
import com.jallenia.novel.ui.fragment.RewardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment<DB : ViewDataBinding> : Fragment(), CoroutineScope {

    /**
     * Assigned in onCreateView, so it cannot be read before the view is created.
     */
    lateinit var mDataBinding: DB

    /** Other names subclasses use for [mDataBinding]. */
    val dataBinding: DB get() = mDataBinding
    /**
     * As in BaseActivity, this avoids a JVM signature clash with getBinding().
     */
    @get:JvmName("bindingValue")
    val binding: DB get() = mDataBinding
    val mBinding: DB get() = mDataBinding
    fun getBinding(): DB = mDataBinding

    private val coroutineScope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * 布局资源ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据(可简单对布局已有控件进行初始化)
     */
    abstract fun initData()

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 是否需要订阅EventBus事件
     */
    open fun isEventBusRequired() = this is BookShelfFragment

    fun showToast(text: String) {
        // Does nothing while detached or while the activity is finishing, so requireActivity
        // cannot throw here.
        if (context != null && activity != null && !requireActivity().isFinishing) {
            requireActivity().runOnUiThread {
                ToastUtils.showShort(text)
            }
        }
    }

    /**
     * 控件初始化完成后执行
     */
    open fun onViewReady() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked by the showRewardAd extension before it requests an ad.
        attached = true
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the FragmentManager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        onViewReady()
        // Registration follows onViewReady; subclasses opt in by overriding isEventBusRequired.
        if (isEventBusRequired()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    final override fun onDestroy() {
        if (isEventBusRequired()) {
            EventBus.getDefault().unregister(this)
        }
        // 确保所有协程都被取消
        cancel()
        super.onDestroy()
    }

    internal var attached = false
    /**
     * Cleared on the first onResume, so onFirstResume runs once per instance; under
     * FragmentLazyPagerAdapter that is when the page first becomes current.
     */
    private var needsLazyLoad = true
    override fun onResume() {
        super.onResume()
        if (needsLazyLoad) {
            needsLazyLoad = false
            onFirstResume()
        }
    }

    open fun onFirstResume() {}

    companion object {

        fun RewardFragment.showRewardAd(
            onShow: () -> Unit = {},
            onReward: () -> Unit = {},
            inValid: (Int) -> Unit = {}
        ) {
            // If the host is not a BaseActivity or the fragment has not attached, no ad is
            // requested and none of the callbacks run.
            if (activity != null && attached) {
                when (val target = requireActivity()) {
                    is BaseActivity<*> -> {
                        target.loadAd(onShow, onReward, inValid)
                    }
                }
            }
        }

    }

}
