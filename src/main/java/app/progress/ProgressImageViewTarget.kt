/*
 * A Glide target that also finishes the progress callback registered under its data key: success
 * reports true with 100 percent, failure reports false with 100 percent, and the callback is then
 * removed so it fires no more.
 */
package app.progress

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ProgressImageViewTarget(view: ImageView, val data: Any?) : DrawableImageViewTarget(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (data != null) {
            // The key is data.toString(), which must equal the request URL string used by the
            // interceptor, or no callback is found.
            val listener = ProgressListeners.findListener(data.toString())
            if (listener != null) {
                listener.invoke(true, 100, 0, 0)
                ProgressListeners.removeListener(data.toString())
            }
        }
        super.onResourceReady(resource, transition)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (data != null) {
            val listener = ProgressListeners.findListener(data.toString())
            if (listener != null) {
                listener.invoke(false, 100, 0, 0)
                ProgressListeners.removeListener(data.toString())
            }
        }
        super.onLoadFailed(errorDrawable)
    }
}
