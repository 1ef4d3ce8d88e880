/*
 * Declares the four events an ad reports to its listener: show with its size, click, finish and
 * show failure. It also holds the shared helpers that write those events through AdPrinter.
 */
package app.ad.loader

import androidx.annotation.RestrictTo
import ui.dialog.AdPrinter

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {
    fun onAdShow(ad: Ad, width: Int, height: Int)

    fun onAdClicked(ad: Ad)

    fun onAdFinished(ad: Ad)

    fun onAdShowFail(code: Int, msg: String?)

    object AdCallbackLog {

        @JvmStatic
        fun logShow(ad: Ad, width: Int, height: Int) {
            AdPrinter.print("AdCallback onAdShow width $width , height $height")
        }

        @JvmStatic
        fun logClicked(ad: Ad) {
            AdPrinter.print("AdCallback onAdClicked ")
        }

        @JvmStatic
        fun logShowFail(code: Int, msg: String?) {
            AdPrinter.print("AdCallback onAdShowFail code $code, message $msg")
        }
    }

}
