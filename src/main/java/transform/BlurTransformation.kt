/*
 * Applies a Glide blur: the source is drawn downscaled by sampleSize into a pooled bitmap, which
 * RenderScript's intrinsic blur then processes in place.
 */
package transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.RequiresApi
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(
    val context: Context,
    radius: Int,
    sampleSize: Int
) : BitmapTransformation() {

    private val radius: Int;
    private val sampleSize: Int;

    private val key = BlurTransformation::class.java.name

    init {
        // Values above 25 are capped at 25, the largest radius the intrinsic blur accepts; radius
        // 30 becomes 25.
        this.radius = if (radius > 25) 25 else radius;
        this.sampleSize = if (sampleSize > 25) 25 else sampleSize;
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With radius 25 and sampleSize 4, the class name followed by "250" and "4" is hashed.
        val data = "$key${this.radius * 10}$sampleSize".toByteArray(Key.CHARSET)
        messageDigest.update(data)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // A 400×300 source with sampleSize 4 gives a 100×75 target, and the scale below shrinks
        // the drawing to fit it.
        val bitmap = pool.get(width / sampleSize, height / sampleSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sampleSize, 1f / sampleSize)
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // A new RenderScript context is made on every call and destroyed once the result is copied
        // back.
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val output = Allocation.createTyped(rs, input.type)

        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blur.setInput(input)
        blur.radius = radius.toFloat()
        blur.forEach(output)
        // The output allocation is written back into the small bitmap, which is returned without
        // being scaled up again.
        output.copyTo(bitmap)
        rs.destroy()
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        // Context is not compared, so two instances with equal radius and sampleSize are
        // interchangeable for caching.
        return other is BlurTransformation
                && other.radius == radius
                && other.sampleSize == sampleSize
    }

    /**
     * For sampleSize 4 and radius 25 this is 511066 plus the key's hash.
     */
    override fun hashCode(): Int {
        // chained 31-multiplier hash over sampleSize, radius and key (527 == 17 * 31)
        return ((sampleSize + 527) * 31 + radius) * 31 + key.hashCode()
    }
}
