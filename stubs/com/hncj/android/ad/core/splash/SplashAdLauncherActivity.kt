// Stand-in for the com.hncj.android ad SDK (not served): the cold-start launcher: privacy consent on first run, a placeholder splash ad, then goToMain().
package com.hncj.android.ad.core.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ad.loader.PermissionCallback
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.core.adPlaceholder
import com.hncj.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.MutableStateFlow

abstract class SplashAdLauncherActivity : FragmentActivity() {
    class SplashViewModel : ViewModel() {
        val state = MutableStateFlow<AdCore.AdState>(AdCore.AdState.NeedPrivacy)
        var finishCount = 0
    }

    val pendingViews = ArrayList<View>()
    private lateinit var container: FrameLayout
    private val viewModel: SplashViewModel by lazy { ViewModelProvider(this)[SplashViewModel::class.java] }

    fun splashViewModel() = viewModel

    /** Asks the user's consent; the callback hears the answer. */
    abstract fun showAgreement(callback: PermissionCallback, isFirstTime: Boolean)

    abstract fun goToMain()

    fun requestPrivacyPermission(callback: PermissionCallback, isFirstTime: Boolean) = showAgreement(callback, isFirstTime)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdCore.attach(application)
        container = FrameLayout(this)
        setContentView(container)
        launchCount++
        if (AdLocalCache.isPrivacyAgree()) ready() else requestPrivacyPermission(Consent(), true)
    }

    private fun ready() {
        viewModel.state.value = AdCore.AdState.Ready
        startSplash(this)
    }

    /** Agreeing records the consent and goes on; refusing ends the launcher. */
    private inner class Consent : PermissionCallback {
        override fun requestPermission(onGranted: () -> Unit) {
            AdLocalCache.setPrivacyAgree(true)
            onGranted()
            ready()
        }

        override fun onDenied() = finish()
    }

    companion object {
        var launchCount = 0

        /** Shows the splash ad; once one has finished, goes to the main screen. */
        fun startSplash(activity: SplashAdLauncherActivity) {
            if (activity.isFinishing) return
            val viewModel = activity.splashViewModel()
            if (viewModel.finishCount > 0) return activity.goToMain()
            val ad = adPlaceholder(activity, 0xFFFFB74D.toInt())
            activity.pendingViews.add(ad)
            activity.container.addView(ad)
            Handler(Looper.getMainLooper()).post {
                activity.container.removeView(ad)
                activity.pendingViews.clear()
                viewModel.finishCount++
                startSplash(activity)
            }
        }
    }
}
