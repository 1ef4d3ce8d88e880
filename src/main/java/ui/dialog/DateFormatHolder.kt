/*
 * Provides DEFAULT_VALUE, a compile-time zero that callers get inlined without touching the
 * object.
 */
package ui.dialog

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatHolder {

    const val DEFAULT_VALUE = 0

    init {
        ThreadLocal.withInitial {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        }
    }
}
