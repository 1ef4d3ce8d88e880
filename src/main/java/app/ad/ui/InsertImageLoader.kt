/*
 * Fetches the insert ad's top image on the IO dispatcher inside the caller's scope and waits for
 * the result. It then shows the bitmap in the activity's top image view, flagging whether topUrl
 * contains ".gif". A failed fetch is rethrown by awaitAll, caught and printed, and the view is
 * left unchanged.
 */
package app.ad.ui

import android.graphics.Bitmap
import com.hncj.android.ad.activity.LocalInsertAdActivity
import com.hncj.android.ad.core.AdCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 插屏广告图片加载器
 */
class InsertImageLoader(private val activity: LocalInsertAdActivity) {

    /**
     * 加载插屏广告图片
     */
    suspend fun loadImages(scope: CoroutineScope) {
        val topImageJob = scope.async(Dispatchers.IO) {
            AdCore.imageAdLoader().fetchAd(activity, activity.insertBean.topUrl)
        }
        try {
            val results = listOf(topImageJob).awaitAll()

            // A null fetch result casts to null, and the display step is then skipped.
            val topImage = results.getOrNull(0) as Bitmap?

            topImage?.let { image ->
                AdCore.imageAdLoader().showBitmap(
                    image,
                    activity.topImageView,
                    activity.insertBean.topUrl?.contains(".gif") == true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
