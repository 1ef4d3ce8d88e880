/*
 * Passes drawable load results to callbacks on the owner's key: the error's text goes to cacheKey
 * and the drawable goes to isFresh. Either call is skipped when key or that callback is null.
 */
package app.image3

import android.graphics.drawable.Drawable
import app.ad.loader.LoadError
import app.image2.ImageRequestOptions
import app.imageload.ImageLoadListener

internal class DrawableTarget(
    private val owner: ImageRequestOptions,
    private val tag: Any?,
) : ImageLoadListener<Drawable> {
    override fun onLoadFailed(exception: LoadError?) {
        owner.key?.cacheKey?.invoke(exception.toString())
    }

    override fun onLoadSuccess(resource: Drawable) {
        owner.key?.isFresh?.invoke(resource)
    }
}
