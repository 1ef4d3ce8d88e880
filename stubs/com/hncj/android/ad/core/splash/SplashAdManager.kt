// Stand-in for the com.hncj.android ad SDK (not served): the hot-start splash's activity and state.
package com.hncj.android.ad.core.splash

import com.hncj.android.ad.core.AdCore
import kotlinx.coroutines.flow.MutableStateFlow

object SplashAdManager {
    val activityRef get() = AdCore.getCurrentState().activityRef
    val splashState = MutableStateFlow(SplashState.Idle)
}
