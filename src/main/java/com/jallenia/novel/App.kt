/*
 * Startup runs in a fixed order: first the two context holders are set, then Koin is stopped and
 * started with the app's modules, then the ad SDK is initialized with the ids from AppConfig, and
 * then the lifecycle and network watchers are registered. HotStartCallbacks counts started
 * activities to tell a return from the background apart from moves between screens, and it opens
 * FrontActivity on such a return.
 */
package com.jallenia.novel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.ConnectivityManager
import ad.RewardVideoTipView
import app.ad.loader.BusinessIdLifecycleCallbacks
import app.di.AppModules
import app.di2.AppModule
import app.ui2.AppContextHolder
import app.ui2.AppConfig
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.core.CJAdSdk
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.jallenia.novel.ui.activity.FrontActivity
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import ui.dialog.NetworkStateMonitor

/** The application: context holders, Koin with the settings in assets/koin.properties, lifecycle and network watchers. */
class App : Application() {

    companion object {
        lateinit var globalContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Both holders are lateinit, so any read before these two assignments throws; setting them
        // first means everything started below finds them set.
        globalContext = this
        AppContextHolder.context = this
        // A new Application in a process that already started Koin (as the host's tests make one per test) starts it afresh.
        stopKoin()
        startKoin {
            modules(module(moduleDeclaration = AppModule(this@App)), AppModules.appModule)
            androidFileProperties()
        }
        val adIds = AdCore.AdIds(AppConfig.splashAd, AppConfig.feedAd, AppConfig.rewardAd)
        CJAdSdk.init(this, AdCore.Config(AdCore.AppInfo(AppConfig.channel), adIds, RewardVideoTipView()))
        registerActivityLifecycleCallbacks(BusinessIdLifecycleCallbacks())
        registerActivityLifecycleCallbacks(HotStartCallbacks())
        // The safe call skips the network watcher when no ConnectivityManager is returned.
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(NetworkStateMonitor)
    }
}

/** Back from the background (every screen stopped, none of them closing), after consent, the hot-start splash (FrontActivity) shows first. */
private class HotStartCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Activities started but not yet stopped; while you move from one screen to the next, the new
     * one starts before the old one stops, so the count stays above zero.
     */
    private var started = 0
    private var inBackground = false

    override fun onActivityStarted(activity: Activity) {
        // The comparison reads the count before the increment. Example: the last screen stops (1
        // to 0, inBackground true), and on its next start 0 == 0 passes, so the splash opens and
        // started becomes 1.
        if (started++ == 0 && inBackground && activity !is SplashAdLauncherActivity && activity !is FrontActivity &&
            AdLocalCache.canShowSplashAd()
        ) {
            activity.startActivity(Intent(activity, FrontActivity::class.java))
        }
        // Cleared on every start, so only the first start after the background can trigger the
        // splash.
        inBackground = false
    }

    override fun onActivityStopped(activity: Activity) {
        // Closing the last screen or recreating it for a configuration change also drops the count
        // to zero, and neither one counts as going to the background.
        if (--started == 0) inBackground = !activity.isFinishing && !activity.isChangingConfigurations
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
