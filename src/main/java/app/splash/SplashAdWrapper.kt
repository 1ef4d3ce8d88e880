/*
 * Wraps a SplashBean as an Ad for SplashAdRenderer; its key is always empty and destroy does
 * nothing.
 */
package app.splash

import androidx.annotation.RestrictTo
import app.ad.loader.Ad
import com.hncj.android.ad.repository.model.SplashBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdWrapper(
    val bean: SplashBean,
) : Ad {
    override fun getKey(): String = ""// 开屏 ad 没有 ad key

    override fun destroy() {
    }
}
