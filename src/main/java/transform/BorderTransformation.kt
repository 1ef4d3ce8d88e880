/*
 * Draws a solid rectangular stroke around the whole image, at the source's own size, for Glide
 * loads.
 */
package transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 描边边框
 */
class BorderTransformation(width: Int, @ColorInt color: Int) : BitmapTransformation() {

    private val paint = Paint()
    /**
     * The width is in dp and converted to pixels; 2 dp at density 3 gives a 6-pixel stroke.
     */
    private val borderWidth: Float = width * Resources.getSystem().displayMetrics.density
    private val key = BorderTransformation::class.java.name

    init {
        paint.isDither = true
        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // borderWidth is a Float, so 6 px appends "60.0", followed by the color as a decimal int.
        messageDigest.update((key + this.borderWidth * 10 + this.paint.color).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // A separate plain paint copies the image, leaving the stroke paint for the border only.
        canvas.drawBitmap(toTransform, null, Rect(0, 0, width, height), paint)
        paint.isAntiAlias = true
        // A stroke is centered on its path, so insetting by half the width keeps the whole 6-pixel
        // border inside the bitmap.
        canvas.drawRect(0 + borderWidth / 2, 0 + borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2, this.paint)
        return bitmap
    }
}
