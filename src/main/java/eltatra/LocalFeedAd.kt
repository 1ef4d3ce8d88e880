/*
 * Wraps a FeedBean as an Ad. Its key is blank, and destroy has nothing to release.
 */
package eltatra

import app.ad.loader.Ad
import androidx.annotation.RestrictTo
import com.hncj.android.ad.repository.model.FeedBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAd(val bean: FeedBean) : Ad {
  override fun getKey(): String = ""

  override fun destroy() {

  }
}
