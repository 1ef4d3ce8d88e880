// Stand-in for the com.hncj.android ad SDK (not served): its config, state, scope and current-activity tracker.
package com.hncj.android.ad.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.hncj.android.ad.repository.localcache.AdConfigCache
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object AdCore {
    sealed interface AdState {
        object NeedPrivacy : AdState
        object Ready : AdState
    }

    class AppInfo(val channel: String = "")

    /** The CSJ code ids: splash, feed and reward video. */
    class AdIds(private val splash: String = "", private val feed: String = "", private val reward: String = "") {
        fun splashId() = splash
        fun feedCodeId() = feed
        fun getCodeId() = reward
    }

    /** Makes the view shown over the activity while a reward video plays. */
    interface ViewFactory {
        fun createView(inflater: LayoutInflater): View
        fun bindView(view: View)
    }

    class Config(val appInfo: AppInfo = AppInfo(), val adIds: AdIds = AdIds(), val viewFactory: ViewFactory? = null) {
        // The loaders name the code ids three ways.
        val codeIds get() = adIds
        val slotIds get() = adIds
    }

    class CurrentState {
        var activityRef = WeakReference<Activity>(null)
    }

    /** Images of the SDK's own ads: local files only (no network here). */
    class ImageAdLoader {
        fun fetchAd(context: Context, url: String?): Bitmap? = url?.let { BitmapFactory.decodeFile(it) }
        fun showBitmap(bitmap: Bitmap, view: ImageView, isGif: Boolean) = view.setImageBitmap(bitmap)
    }

    private var context: Context? = null
    private var adConfig = Config()
    private val currentState = CurrentState()
    private val scope = MainScope()
    private val imageLoader = ImageAdLoader()
    internal var initialized = false

    fun getConfig() = adConfig
    fun config() = adConfig
    fun getCurrentState() = currentState
    fun getScope(): CoroutineScope = scope
    fun imageAdLoader() = imageLoader
    fun isBlackListed() = AdConfigCache.isBlack()

    internal fun prefs(): SharedPreferences =
        checkNotNull(context) { "CJAdSdk is not started" }.getSharedPreferences("cj_ad_sdk", Context.MODE_PRIVATE)

    internal fun init(application: Application, config: Config) {
        attach(application)
        adConfig = config
        initialized = true
    }

    /** Keeps the application and tracks the resumed activity. */
    internal fun attach(application: Application) {
        if (context === application) return
        context = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentState.activityRef = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentState.activityRef.get() === activity) currentState.activityRef = WeakReference(null)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}

