/*
 * Shows a local interstitial by starting LocalInsertAdActivity with the ad's InsertBean, and
 * follows that screen through application-wide lifecycle callbacks: its creation is the ad's show
 * and its destruction the ad's finish. The callbacks are registered before the activity starts, so
 * its creation is seen.
 */
package app.ad.interstitial

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import com.hncj.android.ad.activity.LocalInsertAdActivity

/** Shows a local interstitial in the SDK's insert screen; the screen's end is the ad's finish. */
class LocalInterstitialAdShower(private val activity: Activity) : AdRenderer {
    override fun render(ad: Ad, renderCallback: AdCallback) {
        val wrapper = ad as PlaceholderAdWrapper
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {
                // Any LocalInsertAdActivity created while the callbacks are registered counts as
                // the show.
                if (a is LocalInsertAdActivity) renderCallback.onAdShow(wrapper, 0, 0)
            }

            // Unregisters on the first destruction, so a recreated screen (destroyed, then
            // created) ends the ad at the destroy and sends no second show.
            override fun onActivityDestroyed(a: Activity) {
                if (a !is LocalInsertAdActivity) return
                a.application.unregisterActivityLifecycleCallbacks(this)
                renderCallback.onAdFinished(wrapper)
            }

            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
        // The bean travels as the insert_bean extra of the intent.
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java).putExtra("insert_bean", wrapper.bean))
    }
}
