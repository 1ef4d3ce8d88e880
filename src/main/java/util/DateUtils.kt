package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Date helpers: today's check, a per-thread cache of formatters by pattern, and the app's time format. */
object DateUtils {
    val formatCache: ThreadLocal<MutableMap<String, SimpleDateFormat>> = ThreadLocal.withInitial { HashMap() }

    fun isToday(time: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** Formats [time] (ms) as yyyy-MM-dd HH:mm. */
    fun format(time: Long): String {
        val formats = formatCache.get()!!
        return formats.getOrPut("yyyy-MM-dd HH:mm") { SimpleDateFormat("yyyy-MM-dd HH:mm") }.format(Date(time))
    }
}
