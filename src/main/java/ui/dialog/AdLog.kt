/*
 * Sends tagged info and warning messages through a shared logger object: each call sets the tag on
 * it first and then passes the message with its arguments, and every short form simply forwards.
 * The nested printer accepts any non-empty tag except two fixed ones.
 */
package ui.dialog

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object AdLog {
    val printer = AdLogPrinter()

    /**
     * 日志
     */
    fun logInfo(tag: String, message: String?, vararg args: Any) {
        val logger = r_2.a
        logger.k(tag)
        logger.a(message, args)
    }

    fun logWarning(tag: String, message: String?, vararg args: Any) {
        val logger = r_2.a
        logger.k(tag)
        logger.c(message, args)
    }

    /** Short forms of [logInfo] and [logWarning]. */
    fun i(tag: String, message: String?, vararg args: Any) = logInfo(tag, message, *args)
    fun info(tag: String, message: String?, vararg args: Any) = logInfo(tag, message, *args)
    fun w(tag: String, message: String?, vararg args: Any) = logWarning(tag, message, *args)
    fun warn(tag: String, message: String?, vararg args: Any) = logWarning(tag, message, *args)

    class AdLogPrinter : r_2.a_2() {
        override fun h(s: String?): Boolean {
            return !s.isNullOrEmpty() && s != "CJAdSdk" && s != "CJAdSdk.MMKV"
        }

        // Arguments are ignored and the message comes back unchanged, so placeholders in it are
        // never filled in by this printer.
        override fun e(message: String, args: Array<Any?>): String {
            return message
        }
    }
}
