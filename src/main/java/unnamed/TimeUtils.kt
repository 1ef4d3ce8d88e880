package unnamed

import util.DateUtils

/** A read-time mark is valid while it is from today. */
object TimeUtils {
    fun isValid(markTime: Long): Boolean = DateUtils.isToday(markTime)
}
