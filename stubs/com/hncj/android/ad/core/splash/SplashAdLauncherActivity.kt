// Stand-in for the com.hncj.android ad SDK (not served): the cold-start launcher: it hands over to the app's splash code (app.splash.SplashLaunchCollector: privacy consent on first run, then the splash ad through AdLoaders.loadSplashAd, then goToMain()).
package com.hncj.android.ad.core.splash

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ad.loader.AdLoaders
import app.ad.loader.PermissionCallback
import app.splash.SplashFinishAction
import app.splash.SplashLaunchCollector
import app.splash.SplashLaunchHost
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class SplashAdLauncherActivity : FragmentActivity(), SplashLaunchHost {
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

    /** Asks through [showAgreement]; once [callback] has taken the consent, the SDK is ready and the splash goes on. */
    fun requestPrivacyPermission(callback: PermissionCallback, isFirstTime: Boolean) = showAgreement(object : PermissionCallback {
        override fun requestPermission(onGranted: () -> Unit) = callback.requestPermission {
            onGranted()
            viewModel.state.value = AdCore.AdState.Ready
        }

        override fun onDenied() = callback.onDenied()
    }, isFirstTime)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdCore.attach(application)
        container = FrameLayout(this)
        setContentView(container)
        launchCount++
        if (AdLocalCache.isPrivacyAgree()) viewModel.state.value = AdCore.AdState.Ready
        lifecycleScope.launch { SplashLaunchCollector(this@SplashAdLauncherActivity).collect() }
    }

    companion object {
        var launchCount = 0

        /** Shows the splash ad (the app's AdLoaders); once one has finished, goes to the main screen. */
        fun startSplash(activity: SplashAdLauncherActivity) {
            if (activity.isFinishing) return
            if (activity.splashViewModel().finishCount > 0) return activity.goToMain()
            AdLoaders.loadSplashAd(activity, activity.container, true, {}, {}, SplashFinishAction(activity))
        }
    }
}
