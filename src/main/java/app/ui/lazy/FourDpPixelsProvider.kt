/*
 * Converts 4dp to whole pixels with the app's display metrics; density 2.75 gives 11.
 */
package app.ui.lazy

import android.util.TypedValue
import app.ui2.AppContextHolder

/** 4dp 对应的像素值 */
object FourDpPixelsProvider : () -> Any {
    override fun invoke(): Any = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt()
}
