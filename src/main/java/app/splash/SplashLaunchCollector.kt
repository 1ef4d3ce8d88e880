/*
 * Drives the launcher activity from its view model's state: NeedPrivacy asks for privacy consent,
 * Ready sends a launch event and starts the splash flow, and other states are ignored.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ad.loader.PermissionCallback
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class SplashLaunchCollector(private val activity: SplashAdLauncherActivity) {

    /**
     * Agreeing stores consent before running afterCall; denying ends the process with status 0.
     */
    class PrivacyAgreeCallback : PermissionCallback {
        override fun requestPermission(afterCall: () -> Unit) {
            AdLocalCache.setPrivacyAgree(true)
            afterCall()
        }

        override fun onDenied() {
            exitProcess(0)
        }
    }

    suspend fun collect() {
        // repeatOnLifecycle keeps collect suspended until the activity is destroyed, restarting
        // the block each time the lifecycle reaches CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                val count = SplashAdLauncherActivity.launchCount
                activity.splashViewModel().state.collect { state ->
                    if (state is AdCore.AdState.NeedPrivacy) {
                        activity.requestPrivacyPermission(
                            PrivacyAgreeCallback(),
                            AdCore.config().appInfo.channel == "003"
                        )
                    } else if (state is AdCore.AdState.Ready) {
                        // The Umeng event, labelled with the channel, is sent only after
                        // UMConfigure is initialized; startSplash runs either way.
                        if (UMConfigure.isInit) {
                            MobclickAgent.onEvent(
                                activity, "launch_splash",
                                AdCore.config().appInfo.channel
                            )
                        }
                        SplashAdLauncherActivity.startSplash(activity)
                    }
                }
            }
        }
    }
}
