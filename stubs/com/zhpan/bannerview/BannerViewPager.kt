// Stand-in for BannerViewPager (not served): a FrameLayout holding a ViewPager2 that turns its pages on a timer while its lifecycle is resumed.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val viewPager = ViewPager2(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var interval = 3000L
    private var lifecycle: Lifecycle? = null
    private var looping = false
    private val next = Runnable {
        val count = adapter?.itemCount ?: 0
        if (looping && count > 1) {
            // Wraps from the last page to the first with a visible jump, where the library loops
            // by default through a very large page count without one.
            viewPager.currentItem = (viewPager.currentItem + 1) % count
            scheduleNext()
        }
    }

    var adapter: BaseBannerAdapter<T>? = null

    fun setLifecycleRegistry(lifecycleRegistry: Lifecycle): BannerViewPager<T> = apply {
        lifecycle?.removeObserver(this)
        lifecycle = lifecycleRegistry
        lifecycleRegistry.addObserver(this)
    }

    fun setInterval(interval: Int): BannerViewPager<T> = apply { this.interval = interval.toLong() }

    fun create(data: List<T>?) {
        val adapter = requireNotNull(adapter) { "You must set adapter for BannerViewPager" }
        adapter.data.clear()
        data?.let { adapter.data.addAll(it) }
        viewPager.adapter = adapter
        startLoop()
    }

    private fun scheduleNext() {
        removeCallbacks(next)
        postDelayed(next, interval)
    }

    private fun startLoop() {
        val resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        if (resumed && (adapter?.itemCount ?: 0) > 1) {
            looping = true
            scheduleNext()
        }
    }

    private fun stopLoop() {
        looping = false
        removeCallbacks(next)
    }

    override fun onResume(owner: LifecycleOwner) = startLoop()

    override fun onPause(owner: LifecycleOwner) = stopLoop()

    override fun onDestroy(owner: LifecycleOwner) {
        stopLoop()
        owner.lifecycle.removeObserver(this)
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }
}
