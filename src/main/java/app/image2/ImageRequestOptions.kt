/*
 * Collects the settings of one image load as mutable fields with defaults. These cover the target
 * view, model and source, memory and disk cache switches and strategies, decode size, config and
 * sampling, placeholder, error and fallback images, transformations, tint, crop and rounding
 * flags, and a listener. Nothing here checks or combines the values: callers set fields and read
 * them back.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import y.m_2

internal class ImageRequestOptions {
    var target: ImageView? = null
    var model: Any? = null
    var key: ImageKey? = null
    var source: Any? = null
    var compressQuality = 25
    var useDiskCache: Boolean = true
    var crossFade: Boolean = false

    var useMemoryCache = true
    var memoryStrategy: Int = 2

    var downsampleFactor = 4

    var drawableOptions: DrawableOptions = DrawableOptions.DEFAULT

    /**
     * A copyable holder for placeholder, error and fallback images, each given either as a
     * resource id or as a Drawable.
     */
    data class DrawableOptions(
        @DrawableRes var placeHolderResId: Int = 0,
        var placeHolderDrawable: Drawable? = null,
        @DrawableRes var errorResId: Int = 0,
        var errorDrawable: Drawable? = null,
        @DrawableRes var fallbackResId: Int = 0,
        var fallbackDrawable: Drawable? = null
    ) {
        companion object {
            /**
             * A single shared instance, which every new options object references until
             * drawableOptions is replaced.
             */
            val DEFAULT = DrawableOptions()
        }
    }


    var diskStrategy: Int = 2
    var sizeMultiplier: Float = 0.0f
    var fallbackSource: Any? = null
    var skipMemoryCache: Boolean = false
    var onlyRetrieveFromCache: Boolean = false
    var dontAnimate: Boolean = false
    var isCenterCrop: Boolean = false

    var decodeConfig: Bitmap.Config? = null
    var overrideWidth: Int = 0
    var overrideHeight: Int = 0
    var transformations: Array<m_2<Bitmap>>? = null
    var sampleRate = 1


    @ColorInt
    var tintColor: Int = 0
    var cropEnabled = false
    var listener: ((Boolean, Int, Long, Long) -> Unit)? = null

    // rounded
    var isRounded = false

}
