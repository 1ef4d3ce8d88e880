package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.SQAdBridge

/** The screen and ad bridge that show a startover screen's interstitial. */
class InterstitialHelper {
    lateinit var activity: AppCompatActivity
    lateinit var adBridge: SQAdBridge
}
