package ad

import app.ad.loader.Ad
import ui.dialog.AdLog

/** The reader's banner and video ad callbacks: they only log; the reader's own steps run in the reward callbacks. */
object BannerLoadCallback : (Ad) -> Unit {
    override fun invoke(ad: Ad) = AdLog.i("ReadBook", "banner loaded")
}

object BannerShowCallback : (Ad, Int, Int) -> Unit {
    override fun invoke(ad: Ad, width: Int, height: Int) = AdLog.i("ReadBook", "banner shown ${width}x$height")
}

object BannerCloseCallback : () -> Unit {
    override fun invoke() = AdLog.i("ReadBook", "banner closed")
}

object VideoStartCallback : () -> Unit {
    override fun invoke() = AdLog.i("ReadBook", "video shown")
}

object VideoErrorCallback : (Int) -> Unit {
    override fun invoke(code: Int) = AdLog.i("ReadBook", "video failed: $code")
}
