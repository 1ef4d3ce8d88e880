/*
 * Runs when a splash ad finishes: logs, clears the launcher activity's pending views, raises its
 * view model's finishCount, then starts the splash flow again.
 */
package app.splash

import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import ui.dialog.AdLog

class SplashFinishAction(private val activity: SplashAdLauncherActivity) : () -> Unit {
    override fun invoke() {
        AdLog.logInfo(
            "CJAdSdk.AdLoad.Splash",
            "splash ad finished."
        )
        activity.pendingViews.clear()
        activity.splashViewModel().run { finishCount++ }
        SplashAdLauncherActivity.startSplash(activity)
    }
}
