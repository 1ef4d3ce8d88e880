package ui.dialog

/** Prints the ad callbacks' log lines. */
object AdPrinter {
    fun print(message: String) = AdLog.logInfo("CJAdSdk.AdCallback", message)
}
