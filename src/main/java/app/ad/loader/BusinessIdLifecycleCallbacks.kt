/*
 * Shows a small overlay with the business id near the top-right of each activity's content
 * FrameLayout. If an activity is created while the cached id is still empty, a coroutine collects
 * the id flow and adds the overlay on the first non-empty value. That job is kept per activity and
 * cancelled when the activity is destroyed. On every resume, FloatViewHelper adds the overlay if
 * the id is cached by then. Both paths look for the bid_value_txv view first, so they skip an
 * activity that already shows one.
 */
package app.ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hncj.android.ad.R
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.dialog.AdDisplayUtils
import ui.dialog.AdLog

class BusinessIdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Holds collector jobs keyed by activity, only for activities created while the id was empty.
     * Entries are removed on destroy, so finished activities are not kept referenced here.
     */
    private val collectJobs = HashMap<Activity, Job>()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val businessId = AdConfigCache.getBusinessId()
        if (businessId.isEmpty()) {
            AdLog.logInfo("CJAdSdk", "businessId is empty , start to observe flow.")
            // Collection runs in the SDK's shared scope, not one tied to the activity. It ends
            // only through the cancel in onActivityDestroyed.
            val job = AdCore.getScope().launch {
                AdConfigCache.getBusinessIdFlow().collect { businessId ->
                    // 访问businessId
                    if (businessId.isEmpty()) {
                        // Empty emissions are skipped, and the collector keeps waiting for a
                        // non-empty id.
                        return@collect
                    }
                    val windowDecor = activity.window.decorView
                    val contentLayout = windowDecor.findViewById<View>(android.R.id.content) as FrameLayout
                    val exist = contentLayout.findViewById<View>(R.id.bid_value_txv) != null
                    // Once an overlay exists, later emissions, even a changed id, neither replace
                    // it nor add a second one.
                    if (exist) {
                        return@collect
                    }
                    // Inflating without a parent drops the layout root's own params. The
                    // FrameLayout params built below are the ones used.
                    val view =
                        LayoutInflater.from(activity).inflate(R.layout.business_id_layout, null)
                    view.findViewById<TextView>(R.id.bid_value_txv).text = businessId
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.END
                    // The top margin keeps the view below the status bar. If the reported height
                    // is 0 or less, a 30dp fallback is used. For example, density 2.75 gives (82.5
                    // + 0.5).toInt() = 83 px.
                    var statusBarHeight = AdDisplayUtils.getStatusBarHeight(activity)
                    if (statusBarHeight <= 0) {
                        statusBarHeight = (30 * AdDisplayUtils.density + 0.5f).toInt()
                    }
                    // The right margin is 10dp rounded the same way, giving 28 px at density 2.75.
                    // The left and bottom margins keep the defaults of the new params.
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        statusBarHeight,
                        (10 * AdDisplayUtils.density + 0.5f).toInt(),
                        layoutParams.bottomMargin
                    )
                    contentLayout.addView(view, layoutParams)
                }
            }
            collectJobs[activity] = job
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // This runs on each resume, so it covers activities created after the id was cached. It
        // returns early while the id is empty.
        FloatViewHelper.show(activity, AdConfigCache.getBusinessId(), false)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Activities created with a known id have no job, so for them nothing is cancelled.
        val job = collectJobs.remove(activity)
        if (job != null) {
            AdLog.logInfo("CJAdSdk", "cancel businessId collect.")
            job.cancel(null)
        }
    }

    object FloatViewHelper {
        /**
         * Builds the same overlay as the collector in onActivityCreated. When removeFirst is true,
         * the existing-overlay check is ignored and another view is added.
         */
        fun show(activity: Activity, businessId: String, removeFirst: Boolean) {
            if (businessId.isEmpty()) {
                return
            }
            val windowDecor = activity.window.decorView
            val contentLayout = windowDecor.findViewById<View>(android.R.id.content) as FrameLayout
            val exist = contentLayout.findViewById<View>(R.id.bid_value_txv) != null
            if (exist && !removeFirst) {
                return
            }
            val view =
                LayoutInflater.from(activity).inflate(R.layout.business_id_layout, null)
            view.findViewById<TextView>(R.id.bid_value_txv).text = businessId
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.END
            var statusBarHeight = AdDisplayUtils.getStatusBarHeight(activity)
            if (statusBarHeight <= 0) {
                statusBarHeight = (30 * AdDisplayUtils.density + 0.5f).toInt()
            }
            layoutParams.setMargins(
                layoutParams.leftMargin,
                statusBarHeight,
                (10 * AdDisplayUtils.density + 0.5f).toInt(),
                layoutParams.bottomMargin
            )
            contentLayout.addView(view, layoutParams)
        }
    }
}
