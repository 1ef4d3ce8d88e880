/*
 * Produces a copy of a bitmap with some or all of its corners rounded to a fixed radius, leaving
 * the area outside each arc unpainted. transform takes a same-sized ARGB_8888 bitmap from the
 * pool, paints the source onto it through a shader, and hands the drawing to drawRoundedRect. That
 * method picks a corner layout from the ordinal of cornerType. The cache key, equals, hashCode and
 * toString all read the radius, diameter, margin and cornerType fields.
 */
package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import androidx.activity.result.c_2

import imaging.BitmapTransformation

import java.security.MessageDigest

import load.Key

import recycle.BitmapPool

import util.EnumUtils

/**
 * radius is used directly as the arc radius in canvas units, which are bitmap pixels here, since
 * the canvas draws onto a bitmap the size of the source.
 */
class RoundedTransformation(
    @JvmField val radius: Int,
    @JvmField val cornerType: Int
) : BitmapTransformation() {

    /**
     * Twice the radius, so that every rounded piece is wide or tall enough to hold a full quarter
     * arc along each axis it rounds; radius 10 gives 20.
     */
    @JvmField
    val diameter: Int = radius * 2
    /**
     * Always 0, so right and bottom below equal the bitmap's width and height, but it still takes
     * part in the key, equals and hashCode.
     */
    @JvmField
    val margin = 0

    /**
     * The numbers are appended with no separator, so radius 10 gives the class prefix followed by
     * "10", "20", "0" and then the cornerType text. equals compares the same four fields that feed
     * this key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val key = "glide.transformations.RoundedCornersTransformation.1" +
                radius + diameter + margin + c_2.h(cornerType)
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The result always has the source's own width and height.
        val width = toTransform.width
        val height = toTransform.height

        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Pixels that no shape covers keep whatever the pool bitmap holds; marking it as having
        // alpha lets those corner areas show through as transparent.
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // The shader is not moved, so every shape drawn below shows the source pixels at the same
        // coordinates. CLAMP repeats edge pixels for any part of a shape outside the source.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        drawRoundedRect(canvas, paint, width.toFloat(), height.toFloat())
        return bitmap
    }

    /**
     * Each rounded corner comes from a drawRoundRect piece that reaches diameter past that corner
     * along the rounded edges. Plain rects offset by radius then paint over the piece's other
     * arcs, so only the wanted arc keeps its cut-out.
     */
    private fun drawRoundedRect(
        canvas: Canvas, paint: Paint, width: Float,
        height: Float
    ) {
        val right = width - margin
        val bottom = height - margin

        // Each corner type rounds a different set of corners and fills the rest with plain rects
        when (EnumUtils.ordinal(cornerType)) {
            // All four corners are rounded with a single rounded rect.
            0 -> {
                val rect = RectF(margin.toFloat(), margin.toFloat(), right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
            }
            // Only the top-left corner is rounded. With radius 10 on 100x80, the rounded square
            // spans 0..20 on both axes. The strip x 0..10, y 10..80 covers its bottom-left arc,
            // and the block x 10..100 covers its right-hand arcs, leaving only the arc at (0,0).
            1 -> {
                var rect = RectF(
                    margin.toFloat(),
                    margin.toFloat(), margin + diameter.toFloat(),
                    margin + diameter.toFloat()
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(
                    margin.toFloat(),
                    margin + radius.toFloat(), margin + radius.toFloat(),
                    bottom
                )
                canvas.drawRect(rect, paint)
                rect = RectF(
                    margin + radius.toFloat(),
                    margin.toFloat(), right,
                    bottom
                )
                canvas.drawRect(rect, paint)
            }
            // Only the top-right corner is rounded, mirroring the top-left case: the square sits
            // at the right edge and the rects stop at right - radius or start at radius down.
            2 -> {
                var rect = RectF(
                    right - diameter,
                    margin.toFloat(), right,
                    margin + diameter.toFloat()
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(
                    margin.toFloat(),
                    margin.toFloat(), right - radius,
                    bottom
                )
                canvas.drawRect(rect, paint)
                rect = RectF(
                    right - radius,
                    margin + radius.toFloat(), right,
                    bottom
                )
                canvas.drawRect(rect, paint)
            }
            // Only the bottom-left corner is rounded. The second rect is diameter wide and stops
            // radius above the bottom, covering the square's top arcs; the third covers its right
            // arcs.
            3 -> {
                val cornerRect = RectF(
                    margin.toFloat(),
                    bottom - diameter, margin + diameter.toFloat(),
                    bottom
                )
                canvas.drawRoundRect(cornerRect, radius.toFloat(), radius.toFloat(), paint)
                val rect = RectF(
                    margin.toFloat(),
                    margin.toFloat(), margin + diameter.toFloat(),
                    bottom - radius
                )
                canvas.drawRect(rect, paint)
                canvas.drawRect(
                    RectF(margin + radius.toFloat(), margin.toFloat(), right, bottom),
                    paint
                )
            }
            // Only the bottom-right corner is rounded; the two rects cover everything left of
            // right - radius and everything above bottom - radius.
            4 -> {
                val rect = RectF(
                    right - diameter, bottom - diameter,
                    right, bottom
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin.toFloat(), right - radius, bottom),
                    paint
                )
                canvas.drawRect(
                    RectF(right - radius, margin.toFloat(), right, bottom - radius),
                    paint
                )
            }
            // Both top corners are rounded: the strip is diameter tall, and the rect from radius
            // down hides the strip's bottom arcs.
            5 -> {
                val rect = RectF(
                    margin.toFloat(), margin.toFloat(), right,
                    margin + diameter.toFloat()
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin + radius.toFloat(), right, bottom),
                    paint
                )
            }
            // Both bottom corners are rounded; the rect ends radius above the bottom, overlapping
            // the strip's straight middle and hiding its top arcs.
            6 -> {
                var rect = RectF(
                    margin.toFloat(),
                    bottom - diameter, right,
                    bottom
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(margin.toFloat(), margin.toFloat(), right, bottom - radius)
                canvas.drawRect(rect, paint)
            }
            // Both left corners are rounded; the rect starting radius from the left hides the
            // strip's right-hand arcs.
            7 -> {
                val rect =
                    RectF(margin.toFloat(), margin.toFloat(), margin + diameter.toFloat(), bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin + radius.toFloat(), margin.toFloat(), right, bottom),
                    paint
                )
            }
            // Both right corners are rounded; the rect ending at right - radius hides the strip's
            // left-hand arcs.
            8 -> {
                val rect = RectF(right - diameter, margin.toFloat(), right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin.toFloat(), right - radius, bottom),
                    paint
                )
            }
            // Every corner but the top-left is rounded. The bottom and right strips overlap, and
            // the rect up to right - radius, bottom - radius squares off the top-left and hides
            // the strips' inner arcs.
            9 -> {
                var rect: RectF
                rect = RectF(margin.toFloat(), bottom - diameter, right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(right - diameter, margin.toFloat(), right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin.toFloat(), right - radius, bottom - radius),
                    paint
                )
            }
            // Every corner but the top-right is rounded, using left and bottom strips; the rect
            // from radius to right, down to bottom - radius, squares the top-right.
            10 -> {
                var rect: RectF
                rect = RectF(margin.toFloat(), margin.toFloat(), margin + diameter.toFloat(), bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(margin.toFloat(), bottom - diameter, right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin + radius.toFloat(), margin.toFloat(), right, bottom - radius),
                    paint
                )
            }
            // Every corner but the bottom-left is rounded, using top and right strips; the rect
            // from radius down, up to right - radius, squares the bottom-left.
            11 -> {
                var rect: RectF
                rect = RectF(margin.toFloat(), margin.toFloat(), right, margin + diameter.toFloat())
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(right - diameter, margin.toFloat(), right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin + radius.toFloat(), right - radius, bottom),
                    paint
                )
            }
            // Every corner but the bottom-right is rounded, using top and left strips; the rect
            // starting at (radius, radius) squares the bottom-right.
            12 -> {
                var rect: RectF
                rect = RectF(margin.toFloat(), margin.toFloat(), right, margin + diameter.toFloat())
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(margin.toFloat(), margin.toFloat(), margin + diameter.toFloat(), bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(
                        margin + radius.toFloat(), margin + radius.toFloat(), right,
                        bottom
                    ),
                    paint
                )
            }
            // The top-left and bottom-right corners are rounded with two squares. One rect fills
            // the left side below radius up to right - diameter; the other fills from diameter
            // rightwards down to bottom - radius, squaring the other two corners.
            13 -> {
                var rect: RectF
                rect = RectF(
                    margin.toFloat(), margin.toFloat(),
                    margin + diameter.toFloat(), margin + diameter.toFloat()
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(right - diameter, bottom - diameter, right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin + radius.toFloat(), right - diameter, bottom),
                    paint
                )
                canvas.drawRect(
                    RectF(
                        margin + diameter.toFloat(),
                        margin.toFloat(), right,
                        bottom - radius
                    ),
                    paint
                )
            }
            // The top-right and bottom-left corners are rounded. One rect stops radius short of
            // the right and bottom, and the other starts radius in from the left and top, covering
            // each square's inner arcs.
            14 -> {
                var rect: RectF
                rect = RectF(
                    right - diameter, margin.toFloat(), right,
                    margin + diameter.toFloat()
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                rect = RectF(
                    margin.toFloat(), bottom - diameter, margin + diameter.toFloat(),
                    bottom
                )
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
                canvas.drawRect(
                    RectF(margin.toFloat(), margin.toFloat(), right - radius, bottom - radius),
                    paint
                )
                canvas.drawRect(
                    RectF(
                        margin + radius.toFloat(), margin + radius.toFloat(), right,
                        bottom
                    ),
                    paint
                )
            }
            else -> {
                // Any other ordinal rounds all four corners, the same as branch 0.
                val rect = RectF(margin.toFloat(), margin.toFloat(), right, bottom)
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
            }
        }
    }

    /**
     * Compares the same fields that build the disk cache key. Since diameter always equals twice
     * radius, its check adds nothing beyond the radius check.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedTransformation &&
                other.radius == radius &&
                other.diameter == diameter &&
                other.margin == margin &&
                other.cornerType == cornerType
    }

    /**
     * Weights each field by a different power of ten over a fixed offset. Radius 10 with ordinal 1
     * gives 100000 - 995326102 + 20000 + 0 + 10 = -995206092. Int arithmetic wraps silently for
     * very large radii.
     */
    override fun hashCode(): Int {
        var result = radius * 10000 - 995326102
        result = diameter * 1000 + result
        result = margin * 100 + result
        result = EnumUtils.ordinal(cornerType) * 10 + result
        return result
    }

    override fun toString(): String {
        return "RoundedTransformation(radius=$radius, margin=$margin, diameter=$diameter, " +
                "cornerType=${c_2.g(cornerType)})"
    }
}
