/*
 * Drives Unit tick channels and resumes coroutine tasks through internal kotlinx.coroutines APIs,
 * which is why the file suppresses visibility checks. sendPeriodically waits a fixed delay after
 * each send, sendAtFixedRate aims at absolute nanoTime deadlines, and resumeDispatched turns a
 * task's stored state into a Result and resumes a continuation with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.internal.*

suspend fun sendPeriodically(period: Long, initialDelay: Long, channel: SendChannel<Unit>) {
    // The next wait starts only after send returns, so a slow receiver stretches every interval.
    delay(initialDelay)
    while (true) {
        channel.send(Unit)
        delay(period)
    }
}

suspend fun sendAtFixedRate(period: Long, initialDelay: Long, channel: SendChannel<Unit>) {
    var nextTime = System.nanoTime() + delayToNanos(initialDelay)
    delay(initialDelay)
    val periodNanos = delayToNanos(period)
    nextTime += periodNanos
    channel.send(Unit)
    while (true) {
        val now = System.nanoTime()
        var    delayNanos = nextTime - now
        if (delayNanos < 0)
            delayNanos = 0
        // Example: period 100 ms and deadline missed by 250 ms gives 100 − 250 % 100 = 50 ms, so
        // ticks stay on the period grid. With a zero period the delay stays 0 and ticks are sent
        // back to back.
        if (delayNanos == 0L && periodNanos != 0L) {
            // deadline already missed: realign to the next period boundary
            delayNanos = periodNanos - (now - nextTime) % periodNanos
            nextTime = now + delayNanos
        }

        // Whole milliseconds truncate, so a remaining 0.9 ms becomes no delay at all.
        delay(delayNanos.toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds)
        nextTime += periodNanos
        channel.send(Unit)
    }
}


fun <T> resumeDispatched(
    task: DispatchedTask<T>,
    continuation: Continuation<T>,
    useMode: Boolean
) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception)
    else Result.success(task.getSuccessfulResult<T>(state))
    // The direct path assumes the continuation is a DispatchedContinuation and installs its thread
    // context elements around the resume, restoring them afterwards.
    if (useMode) {
        // resume directly, inside the continuation's thread context
        @Suppress("UNCHECKED_CAST")
        val dc = continuation as DispatchedContinuation<T>
        val cont = dc.continuation
        val context = cont.context
        val oldValue = updateThreadContext(context,  dc.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            cont.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dc.continuation.resumeWith(result)
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}
