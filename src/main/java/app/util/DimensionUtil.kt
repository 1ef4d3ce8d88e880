package app.util

import android.util.DisplayMetrics
import android.util.TypedValue
import app.ui2.AppContextHolder

object DimensionUtil {
    /** Converts [dp] to pixels using the application's display metrics. */
    fun dpToPx(dp: Int): Int {
        val metrics: DisplayMetrics = AppContextHolder.context.resources.displayMetrics
        // toInt truncates toward zero, so at density 1.5, 3 dp (4.5 px) becomes 4.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics
        ).toInt()
    }
}
