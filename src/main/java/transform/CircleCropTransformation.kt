/*
 * Crops the centre square of an image into a circle for Glide and strokes a ring over its edge in
 * the given color.
 */
package transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 圆形图裁剪 ，可带边框
 */
class CircleCropTransformation(width: Int, @ColorInt color: Int) : BitmapTransformation() {
    private val borderPaint = Paint()
    /**
     * Converts the dp width to pixels with the system display density.
     */
    private val borderWidth: Float = width * Resources.getSystem().displayMetrics.density

    private val key = CircleCropTransformation::class.java.name

    init {
        //@param width 边框宽度
        //@param color 边框颜色;
        borderPaint.isDither = true
        borderPaint.isAntiAlias = true
        borderPaint.color = color
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((key + this.borderWidth * 10 + borderPaint.color).toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The shorter side sets the square; for 200×100 with a 4-pixel border, diameter is (100 −
        // 2) = 98.
        val border = if (width > height)  height else width
        val diameter = (border - borderWidth / 2).toInt() //减去边框的一半
        val newImage = toTransform

        // Continuing the example, x = (200 − 98) / 2 = 51 and y = 1 centre the crop.
        val x = (newImage.width - diameter) / 2
        val y = (newImage.height - diameter) / 2
        val squared = Bitmap.createBitmap(newImage, x.toInt(), y.toInt(), diameter.toInt(), diameter.toInt())

        // A pooled bitmap is preferred, with a fresh allocation when the pool returns null.
        var result: Bitmap? = pool.get(diameter.toInt(), diameter.toInt(), Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(diameter.toInt(), diameter.toInt(), Bitmap.Config.ARGB_8888)
        }

        val canvas = result?.let { Canvas(it) }
        val paint = Paint()
        // CLAMP repeats edge pixels, but the circle lies within the square shader area, so none
        // show.
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = diameter / 2f
        canvas?.drawCircle(r, r, r, paint)
        // Pulling the ring radius in by half the stroke width keeps the ring inside the bitmap
        // edge.
        val cr = r - borderWidth / 2
        canvas?.drawCircle(r, r, cr, borderPaint)
        return result!!
    }
}
