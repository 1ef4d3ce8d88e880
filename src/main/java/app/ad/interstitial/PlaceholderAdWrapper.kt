package app.ad.interstitial

import app.ad.loader.Ad
import com.hncj.android.ad.repository.model.InsertBean

/** A local interstitial (black mode): the SDK's own insert ad. */
class PlaceholderAdWrapper(val bean: InsertBean) : Ad {
    override fun getKey() = ""

    override fun destroy() {
    }
}
