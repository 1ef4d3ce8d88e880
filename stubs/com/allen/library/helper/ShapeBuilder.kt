// Stand-in for SuperTextView's ShapeBuilder (not served): builds the view's background as a GradientDrawable.
package com.allen.library.helper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

class ShapeBuilder {
    private var shapeType = GradientDrawable.RECTANGLE
    private var solidColor = 0xffffff
    private var cornersRadius = 0f
    private val corners = FloatArray(4) // top-left, top-right, bottom-right, bottom-left
    private var strokeWidth = 0
    private var strokeColor = 0xffffff
    private var gradientColors: IntArray? = null
    private var gradientAngle = -1

    fun setShapeSolidColor(color: Int): ShapeBuilder = apply { solidColor = color }

    fun setShapeCornersRadius(radius: Float): ShapeBuilder = apply { cornersRadius = radius }

    fun into(view: View?) {
        view ?: return
        val d = GradientDrawable()
        d.shape = shapeType
        val colors = gradientColors
        if (colors != null) {
            d.colors = colors
            ORIENTATIONS[gradientAngle]?.let { d.orientation = it }
        } else {
            d.setColor(solidColor)
        }
        if (strokeWidth > 0) d.setStroke(strokeWidth, strokeColor)
        if (shapeType == GradientDrawable.RECTANGLE) {
            if (cornersRadius != 0f) d.cornerRadius = cornersRadius
            else if (corners.any { it != 0f }) d.cornerRadii = corners.flatMap { listOf(it, it) }.toFloatArray()
        }
        view.background = d
    }

    companion object {
        private val ORIENTATIONS = mapOf(
            0 to GradientDrawable.Orientation.LEFT_RIGHT, 45 to GradientDrawable.Orientation.BL_TR,
            90 to GradientDrawable.Orientation.BOTTOM_TOP, 135 to GradientDrawable.Orientation.BR_TL,
            180 to GradientDrawable.Orientation.RIGHT_LEFT, 225 to GradientDrawable.Orientation.TR_BL,
            270 to GradientDrawable.Orientation.TOP_BOTTOM, 315 to GradientDrawable.Orientation.TL_BR
        )
        /**
         * Only these attributes are read; the library's builder also handles dashed strokes,
         * radial and sweep gradients, shape size and pressed, disabled and normal selector colors,
         * none of which this stub applies.
         */
        private val ATTRS = arrayOf(
            "shapeType", "shapeSolidColor", "shapeCornersRadius", "shapeCornersTopLeftRadius",
            "shapeCornersTopRightRadius", "shapeCornersBottomRightRadius", "shapeCornersBottomLeftRadius",
            "shapeStrokeWidth", "shapeStrokeColor", "shapeGradientStartColor", "shapeGradientCenterColor",
            "shapeGradientEndColor", "shapeGradientAngle"
        )

        /**
         * Reads the library's `app:shape*` attributes (looked up by name among the app's attrs) and
         * paints the view when the layout gave any; returns the builder the view keeps.
         */
        fun initFromAttributes(view: View, context: Context, attrs: AttributeSet?): ShapeBuilder {
            val builder = ShapeBuilder()
            attrs ?: return builder
            val res = context.resources
            val found = ATTRS.map { res.getIdentifier(it, "attr", context.packageName) to it }
                .filter { it.first != 0 }.sortedBy { it.first }
            if (found.isEmpty()) return builder
            val a = context.obtainStyledAttributes(attrs, found.map { it.first }.toIntArray())
            var any = false
            val gradient = IntArray(3) { Int.MIN_VALUE }
            found.forEachIndexed { i, (_, name) ->
                if (!a.hasValue(i)) return@forEachIndexed
                any = true
                with(builder) {
                    when (name) {
                        "shapeType" -> shapeType = a.getInt(i, GradientDrawable.RECTANGLE)
                        "shapeSolidColor" -> solidColor = a.getColor(i, solidColor)
                        "shapeCornersRadius" -> cornersRadius = a.getDimension(i, 0f)
                        "shapeCornersTopLeftRadius" -> corners[0] = a.getDimension(i, 0f)
                        "shapeCornersTopRightRadius" -> corners[1] = a.getDimension(i, 0f)
                        "shapeCornersBottomRightRadius" -> corners[2] = a.getDimension(i, 0f)
                        "shapeCornersBottomLeftRadius" -> corners[3] = a.getDimension(i, 0f)
                        "shapeStrokeWidth" -> strokeWidth = a.getDimensionPixelSize(i, 0)
                        "shapeStrokeColor" -> strokeColor = a.getColor(i, strokeColor)
                        "shapeGradientStartColor" -> gradient[0] = a.getColor(i, 0)
                        "shapeGradientCenterColor" -> gradient[1] = a.getColor(i, 0)
                        "shapeGradientEndColor" -> gradient[2] = a.getColor(i, 0)
                        "shapeGradientAngle" -> gradientAngle = a.getFloat(i, -1f).toInt()
                    }
                }
            }
            a.recycle()
            val colors = gradient.filter { it != Int.MIN_VALUE }
            if (colors.size >= 2) builder.gradientColors = colors.toIntArray()
            else if (colors.size == 1) builder.solidColor = colors[0]
            if (any) builder.into(view)
            return builder
        }
    }
}
