// Stand-in for the com.hncj.android ad SDK (not served): the hot-start splash: a placeholder ad, then back to the app.
package com.hncj.android.ad.core.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.core.adPlaceholder

class HotSplashAdLauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdCore.attach(application)
        setContentView(adPlaceholder(this, 0xFFFFB74D.toInt()))
        Handler(Looper.getMainLooper()).post {
            SplashAdManager.splashState.value = SplashState.Idle
            finish()
        }
    }
}
