/*
 * Shows a LocalRewardAd by starting LocalRewardActivity, with the video's URLs and jump data
 * passed as Intent extras, but only while the network is up. Offline, it shows a toast and calls
 * onAdFailed(-99) without launching anything. The ad must be a LocalRewardAd and the callback a
 * RestrictedAdListener, or the casts throw.
 */
package reward

import android.app.Activity
import android.content.Intent
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.ad.loader.AdRenderer
import app.ad.loader.RestrictedAdListener
import app.ad.loader.AdLoaders
import com.hncj.android.ad.activity.LocalRewardActivity
import ui.dialog.NetworkStateMonitor

internal class LocalRewardRenderer(private val activity: Activity) : AdRenderer {
    override fun render(ad: Ad, callback: AdCallback) {
        ad as LocalRewardAd
        callback as RestrictedAdListener
        val networkAvailable = NetworkStateMonitor.networkAvailable.value
        if (networkAvailable) {
            // An Intent cannot carry the listener, so it is placed in the shared holder, replacing
            // any earlier one.
            RenderCallbackHolder.renderCallback = callback
            val videoBean = ad.videoBean
            val intent = Intent(activity, LocalRewardActivity::class.java)
            intent.putExtra("loop_player", true)
            intent.putExtra("is_mute", false)
            intent.putExtra("countdown_time", 10)
            intent.putExtra("videoUrl", videoBean.videoUrl)
            intent.putExtra("jumpType", videoBean.jumpType)
            intent.putExtra("jumpUrl", videoBean.jumpUrl)
            intent.putExtra("imageUrl", videoBean.imgUrl)
            activity.startActivity(intent)
        } else {
            AdLoaders.showToast(activity, "当前网络状态不佳")
            callback.onAdFailed(-99)
        }
    }

}
