/*
 * Shows the hot-launch splash ad and closes itself when the ad bridge's completion callback runs.
 * While waiting, a progress bar loops from 0 to 100 every ten seconds. Any running animation is
 * cancelled before a new one starts and again on destroy.
 */
package com.jallenia.novel.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.jallenia.ad.SQAdBridge
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivitySplashBinding
import com.jallenia.novel.ui.base.BaseActivity

/**
 * 热启动，开屏广告，结束后关闭
 */
class FrontActivity : BaseActivity<ActivitySplashBinding>() {

    private val adBridge by lazy { SQAdBridge(this) }

    private var animator: ObjectAnimator? = null

    /**
     * Stays true for the life of this instance, so a second initView call starts no second splash
     * request.
     */
    private var isSplashStarted = false

     override fun initView() {
        //防止重复请求
        if (!isSplashStarted) {
             isSplashStarted = true
             adBridge.startHotLaunchSplash(this, mBinding.splashAdContainer){
                 finish()
             }
        }

        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        // Repeats without end, so only the cancel calls here and in onDestroy stop it.
        animator = ObjectAnimator.ofInt(mBinding.progressBar, "progress", 0, 100).apply {
            duration = 10000
            repeatCount = ValueAnimator.INFINITE
        }.also { it.start() }
    }

    override fun initDataObserver() {

    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun onDestroy() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        super.onDestroy()
    }

     /**
      * Left empty, so the back key does nothing while the splash is up.
      */
     override fun onBackPressed() {

    }

}
