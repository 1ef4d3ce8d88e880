/*
 * Ties a set of ads to one host activity's lifetime. Construction registers this object for the
 * application's activity lifecycle callbacks. When the host is destroyed, the callbacks are
 * unregistered, every cached ad is destroyed, the map is cleared and onRelease receives the host.
 */
package app.ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hncj.android.ad.core.AdCore
import ui.dialog.AdLog
import java.util.HashMap

class AdAutoRelease(
    private val host: Activity,
    private val onRelease: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by getKey. Adding a second ad with an equal key replaces the first, and the replaced
     * ad is not destroyed.
     */
    private val adCache = HashMap<String, Ad>()

    init {
        host.application.registerActivityLifecycleCallbacks(this)
    }

    fun addAd(ad: Ad) {
        AdLog.logInfo("CJAdSdk.AdAutoRelease", "add ad ${ad.getKey()} to adCache , host ${host.javaClass.name}")
        adCache[ad.getKey()] = ad
    }

    fun removeAd(ad: Ad) {
        AdLog.logInfo("CJAdSdk.AdAutoRelease", "remove ad ${ad.getKey()} , host ${host.javaClass.name}")
        adCache.remove(ad.getKey())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Callbacks arrive for every activity in the application, so each handler first checks
        // that the activity is the host.
        if (activity == host) {
            AdCore
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity == host) {
            AdCore
        }

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == host) {
            AdCore
            host.application.unregisterActivityLifecycleCallbacks(this)
            adCache.values.forEach { it.destroy() }
            adCache.clear()
            onRelease(activity)
        }

    }

}
