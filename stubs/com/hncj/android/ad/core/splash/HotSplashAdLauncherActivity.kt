// Stand-in for the com.hncj.android ad SDK (not served): the hot-start splash: the app's splash ad (AdLoaders.loadSplashAd), then back to the app.
package com.hncj.android.ad.core.splash

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.loader.AdLoaders
import com.hncj.android.ad.core.AdCore

class HotSplashAdLauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdCore.attach(application)
        val container = FrameLayout(this)
        setContentView(container)
        AdLoaders.loadSplashAd(this, container, false, {}, {}) {
            SplashAdManager.splashState.value = SplashState.Idle
            finish()
        }
    }
}
