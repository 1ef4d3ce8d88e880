/*
 * Process-wide slot holding the latest local reward render callback; each new render overwrites
 * it.
 */
package reward

import androidx.annotation.RestrictTo
import app.ad.loader.RestrictedAdListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
object RenderCallbackHolder {
    var renderCallback: RestrictedAdListener? = null
}
