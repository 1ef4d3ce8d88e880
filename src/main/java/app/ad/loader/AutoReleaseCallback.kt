/*
 * Function object that logs a host activity's release and drops that activity's entry from
 * AdLoaders.autoReleaseMap.
 */
package app.ad.loader

import android.app.Activity
import ui.dialog.AdLog

object AutoReleaseCallback : (Activity) -> Unit {
    override fun invoke(host: Activity) {
        AdLog.logInfo(
            "CJAdSdk.AdAutoRelease",
            host.javaClass.name + " onRelease called, remove from autoReleaseMap"
        )
        AdLoaders.autoReleaseMap.remove(host)
    }
}
