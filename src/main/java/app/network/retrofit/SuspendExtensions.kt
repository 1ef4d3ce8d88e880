/*
 * Makes a suspend function throw only after its coroutine has really suspended and then been
 * resumed through a dispatch.
 */
package app.network.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Rethrows the exception after a dispatch on the default dispatcher
suspend fun suspendAndThrow(e: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    Dispatchers.Default.dispatch(continuation.context, Runnable {
        // intercepted() sends the resumption through the coroutine's own dispatcher.
        continuation.intercepted().resumeWithException(e)
    })
    // Signals suspension, so the exception arrives only through the dispatched runnable.
    COROUTINE_SUSPENDED
}
