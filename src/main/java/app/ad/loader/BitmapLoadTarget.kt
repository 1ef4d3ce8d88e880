package app.ad.loader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import r0.c_2
import s0.d_2

class BitmapLoadTarget(
    private val continuation: Continuation<Bitmap?>
) : c_2() {
    override fun f(
        resource: Any,
        transition: d_2?
    ) {
        // The resource is cast without a check; a non-Bitmap resource throws ClassCastException
        // instead of resuming.
        continuation.resume(resource as Bitmap)
    }

    override fun d(drawable: Drawable?) {
        continuation.resume(null)
    }
}
