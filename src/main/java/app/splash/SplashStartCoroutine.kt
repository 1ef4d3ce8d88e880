/*
 * Decides whether a splash load may begin and moves the manager's splashState to Idle or Loading.
 * When the current activity is a SplashLaunchHost, a cold launch, only Loading is set. Any other
 * activity also starts HotSplashAdLauncherActivity in a new task.
 */
package app.splash

import android.content.Intent
import com.hncj.android.ad.core.splash.HotSplashAdLauncherActivity
import com.hncj.android.ad.core.splash.SplashAdManager
import com.hncj.android.ad.core.splash.SplashState
import com.hncj.android.ad.repository.localcache.AdLocalCache
import ui.dialog.AdLog

class SplashStartCoroutine(private val manager: SplashAdManager) {
    fun start() {
        val activity = manager.activityRef.get()
        val splashState = manager.splashState
        if (activity == null) {
            splashState.value = SplashState.Idle
        } else {
            // A SplashLaunchHost skips the canShowSplashAd check; other activities must pass it.
            if (activity !is SplashLaunchHost && !AdLocalCache.canShowSplashAd()) {
                splashState.value = SplashState.Idle
            } else {
                splashState.value = SplashState.Loading
                val launchSplash = manager.activityRef.get() is SplashLaunchHost
                AdLog.logInfo(
                    "CJAdSdk.AdLoad.Splash",
                    "SplashAdManager start to loadSplashAd , coldLaunch $launchSplash , from activity ${activity.javaClass.name}"
                )
                if (!launchSplash) {
                    val intent = Intent(activity, HotSplashAdLauncherActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
