/*
 * Wraps a locally cached reward VideoBean as an Ad with an empty key and a no-op destroy.
 */
package reward

import androidx.annotation.RestrictTo
import app.ad.loader.Ad
import com.hncj.android.ad.repository.model.VideoBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalRewardAd(val videoBean: VideoBean) : Ad {
    override fun getKey(): String {
        return ""
    }

    override fun destroy() {
    }

}
