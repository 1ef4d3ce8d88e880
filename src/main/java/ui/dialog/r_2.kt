package ui.dialog

import android.util.Log

/**
 * The ad SDK's small tagged logger, kept under the name AdLog calls it by: [k] sets the tag for the next line,
 * [a] writes it at info level and [c] at warning level. [a_2] is the printer shape AdLog.AdLogPrinter extends
 * (h: whether a tag is printed, e: the line's text).
 */
class r_2 {
    open class a_2 {
        open fun h(s: String?): Boolean = true
        open fun e(message: String, args: Array<Any?>): String = if (args.isEmpty()) message else message.format(*args)
    }

    private var tag: String? = null
    private val printer = AdLog.printer

    fun k(tag: String): r_2 = apply { this.tag = tag }
    fun a(message: String?, args: Array<out Any>) = print(Log.INFO, message, args)
    fun c(message: String?, args: Array<out Any>) = print(Log.WARN, message, args)

    private fun print(priority: Int, message: String?, args: Array<out Any>) {
        val t = tag
        if (message == null || !printer.h(t)) return
        Log.println(priority, t, printer.e(message, arrayOf<Any?>(*args)))
    }

    companion object {
        val a = r_2()
    }
}
