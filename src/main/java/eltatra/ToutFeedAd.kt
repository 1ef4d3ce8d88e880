/*
 * Wraps a loaded SDK feed ad with its request id. The id serves as the key, and destroy releases
 * the SDK ad.
 */
package eltatra

import app.ad.loader.Ad
import android.view.View
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFeedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ToutFeedAd(val ad: TTFeedAd, val reqId: String) : Ad {
  override fun getKey(): String = reqId

  fun getAdView(): View? {
    return ad.adView
  }

  override fun destroy() {
    ad.destroy()
  }

}
