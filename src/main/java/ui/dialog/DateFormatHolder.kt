package ui.dialog

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatHolder {

    const val DEFAULT_VALUE = 0

    init {
        // Locale.CHINA is fixed, so formatting does not follow the device locale.
        com.google.gson.internal.g_2.g {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        }
    }
}
