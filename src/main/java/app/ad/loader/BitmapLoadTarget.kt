/*
 * Bridges a Glide bitmap request to a suspended coroutine. The target resumes its continuation
 * with the loaded bitmap, or with null when the load fails or is cleared.
 */
package app.ad.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(
    private val continuation: Continuation<Bitmap?>
) : CustomTarget<Bitmap>() {
    private var resumed = false

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        resumeOnce(resource)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        resumeOnce(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        resumeOnce(null)
    }

    private fun resumeOnce(value: Bitmap?) {
        // A continuation may be resumed only once, and Kotlin throws on a second resume. A clear
        // that follows a success or a failure is therefore ignored here.
        if (resumed) return
        resumed = true
        continuation.resume(value)
    }
}
