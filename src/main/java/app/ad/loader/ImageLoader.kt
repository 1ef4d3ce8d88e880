/*
 * Loads ad images with Glide. fetchAd suspends until a bitmap for the url arrives and returns null
 * for an empty url or for a failed or cleared load. showBitmap draws a bitmap into an ImageView,
 * center-cropped and without animation.
 */
package app.ad.loader

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.coroutines.suspendCoroutine

class ImageLoader : ImageAdLoader {

    override suspend fun fetchAd(activity: Activity, url: String): Bitmap? {
        if (url.isNullOrEmpty()) {
            // url为空，没有图片返回
            return null
        }

        // The caller stays suspended until BitmapLoadTarget resumes it. Glide.with(activity) ties
        // the request to the activity's lifecycle, and a request cleared that way resumes with
        // null.
        return suspendCoroutine { continuation ->
            val requestBuilder = com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(url)
            val target = BitmapLoadTarget(continuation)
            requestBuilder.into(target)
        }
    }

    override fun showBitmap(bitmap: Bitmap, imageView: ImageView, gifImage: Boolean) {
        if (bitmap == null) {
            return
        }
        val glide = com.bumptech.glide.Glide.with(imageView)

        // Both branches center-crop and disable animation. The gif branch requests a bitmap, so
        // only a still image is drawn.
        if (gifImage) {
            // gif
            glide.asBitmap()
                .load(bitmap)
                .centerCrop()
                .dontAnimate()
                .into(imageView)
        } else {
            // 图片
            glide.load(bitmap)
                .centerCrop()
                .dontAnimate()
                .into(imageView)
        }
    }
}
