/*
 * Turns an image grey for Glide by drawing it once through a colour matrix with zero saturation
 * into a pooled bitmap of the same size.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GrayscaleTransformation : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A fixed string is used because the transform has no parameters, so all instances share
        // one disk cache entry.
        messageDigest.update("glide.transformations.GrayscaleTransformation.1".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Falls back to ARGB_8888 when the source reports no config.
        val squared = pool[toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888]
        val canvas = Canvas(squared)
        val saturation = ColorMatrix()
        saturation.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(saturation)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return squared
    }

    /**
     * All instances are equal, and the constant hashCode keeps that consistent for caching.
     */
    override fun equals(other: Any?): Boolean {
        return other is GrayscaleTransformation
    }

    override fun hashCode(): Int {
        return 426331110
    }

    override fun toString(): String {
        return "GrayscaleTransformation()"
    }
}
