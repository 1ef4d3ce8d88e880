/*
 * Combines no-op stubs with a style reader. As a FileCache, get always returns null and put stores
 * nothing. As a Gson ObjectConstructor, each construct call returns a new empty ArrayList. The
 * secondary constructor ignores all five arguments. readStyle copies styled attributes into an
 * AdStyleConfig, falling back to a default for each attribute that is missing.
 */
package app.style

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import a0.CacheWriter
import com.allen.library.R
import com.google.gson.internal.ObjectConstructor
import java.io.File
import l.Group
import l.Item
import u.AdStyleConfig
import w5.DecisionMarker
import y.CacheKey

class AttrLoader() : FileCache, ObjectConstructor<Any> {

    /**
     * All five arguments are discarded; the instance is the same as one made with no arguments.
     */
    constructor(group: Group?, first: Item?, second: Item?, third: Item?, fourth: Item?) : this()

    override fun get(key: CacheKey?): File? {
        return null
    }

    override fun put(key: CacheKey?, writer: CacheWriter?) {
    }

    override fun construct(): Any {
        return ArrayList<Any>()
    }

    companion object {
        @JvmField
        val noDecisionToken: DecisionMarker = DecisionMarker("NO_DECISION")

        // Indices refer to positions in the R.styleable.a attribute array
        @SuppressLint("ResourceType")
        @JvmStatic
        fun readStyle(context: Context, attrs: AttributeSet?): AdStyleConfig {
            val config = AdStyleConfig()
            // With no attributes, the AdStyleConfig is returned exactly as its own constructor set
            // it.
            if (attrs == null) return config

            // The TypedArray must be recycled once all values are read, which happens at the end
            // of this method.
            val array = context.obtainStyledAttributes(attrs, R.styleable.a)

            config.animType = array.getInt(35, 0)

            // The 0xFFFFFF default has an alpha byte of 0.
            config.containerBg = array.getColor(30, 0xFFFFFF)

            // The 0x20000000 default is black with alpha 0x20.
            config.primaryTextColor = array.getColor(27, 0x20000000)
            config.secondaryTextColor = array.getColor(25, 0x20000000)
            config.hintTextColor = array.getColor(26, 0x20000000)

            config.containerPadding = array.getDimensionPixelSize(13, 0)
            config.containerPaddingTop = array.getDimensionPixelSize(14, 0)
            config.containerPaddingBottom = array.getDimensionPixelSize(15, 0)
            config.containerPaddingStart = array.getDimensionPixelSize(11, 0)
            config.containerPaddingEnd = array.getDimensionPixelSize(12, 0)

            config.containerHeight = array.getDimensionPixelSize(34, 0)
            config.containerMarginTop = array.getDimensionPixelSize(33, 0)
            config.containerMarginBottom = array.getDimensionPixelSize(32, 0)
            config.containerMarginColor = array.getColor(31, 0xFFFFFF)

            config.logoMarginEnd = array.getDimensionPixelSize(29, 0)

            // Converts 48dp to pixels, rounding to the nearest pixel. For example, density 2.75
            // gives 132 + 0.5 = 132.5, which truncates to 132.
            val defaultSizePx = (context.resources.displayMetrics.density * 48.0f + 0.5f).toInt()
            config.logoSize = array.getDimensionPixelSize(28, defaultSizePx)
            // Read as a float and truncated: 12.7 becomes 12. When the attribute is absent the
            // value stays -1.
            config.roundRadius = array.getFloat(16, -1f).toInt()
            config.roundTopLeftRadius = array.getFloat(18, 0f)
            config.roundTopRightRadius = array.getFloat(19, 0f)

            config.textPaddingStart = array.getDimensionPixelSize(21, 0)

            // A color default of -1 is 0xFFFFFFFF, which is opaque white.
            config.textStartColor = array.getColor(22, -1)
            config.textEndColor = array.getColor(17, -1)
            config.textColor = array.getColor(20, -1)

            config.bgType = array.getInt(23, 0)

            config.setupProgressDrawable = array.getBoolean(24, false)

            config.progressColorChangeEnabled = array.getBoolean(36, false)
            config.cycledColorChangeEnabled = array.getBoolean(37, false)

            // The literal exceeds Int's range as a Long, so toInt keeps its 32 bits as the ARGB
            // color.
            config.imageShadowColor = array.getColor(1, 0xFF888888.toInt())
            config.imageShadowPercent = array.getFloat(2, 0.2f)

            config.imageMarginHorizontal = array.getDimensionPixelSize(8, 0)
            config.imageMarginTop = array.getDimensionPixelSize(10, 0)
            config.imageMarginBottom = array.getDimensionPixelSize(9, 0)

            config.topicTextSize = array.getDimensionPixelSize(0, 0)
            config.topicMarginTop = array.getDimensionPixelSize(5, 0)
            config.topicMarginBottom = array.getDimensionPixelSize(6, 0)
            config.topicMarginHorizontal = array.getDimensionPixelSize(7, 0)

            config.contentTextSize = array.getDimensionPixelSize(3, 0)
            config.contentLineHeight = array.getDimensionPixelSize(4, 0)

            // Recycling returns the array to the framework; no value may be read from it
            // afterwards.
            array.recycle()
            return config
        }
    }
}
