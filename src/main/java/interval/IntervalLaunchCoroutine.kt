/*
 * Drives an Interval from a ticker channel that fires once per unit. On each fire it runs the tick
 * actions with the current tick. It ends the interval when tick equals delay, then steps tick. The
 * channel is cancelled in finally, on both normal exit and cancellation.
 */
package interval

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

@OptIn(ObsoleteCoroutinesApi::class)
suspend fun CoroutineScope.intervalLaunch(
    interval: Interval,
    initialDelay: Long
) {
    // step is 1, so the period is one unit, for example 1000 ms for SECONDS. The initialDelay
    // argument is passed to the ticker in milliseconds.
    val delayMillis: Long = interval.unit.toMillis(interval.step)
    var channel: ReceiveChannel<Unit> = ticker(
        delayMillis,
        initialDelay
    )
    interval.channel = channel

    try {
    val iterator: ChannelIterator<Unit> = channel.iterator()
    while (iterator.hasNext()) {

        iterator.next()

        interval.tickActions.forEach {
            it(interval, interval.tick)
        }

        interval.apply {
            // A delay of -1 never ends. With initialDelay 0 and delay 3, the ticks are 0, 1, 2 and
            // 3. At 3 the scope is cancelled and the end actions receive 3.
            if (delay != -1L && tick == delay) {
                scope?.cancel()
                // 2 marks the interval as ended
                state = 2
                endActions.forEach {
                    it.invoke(this, tick)
                }
            }
        }
        interval.run {
            // When initialDelay exceeds delay, the count goes down. For example, 5 down to 0 when
            // delay is 0.
            tick += if (delay == -1L || this.initialDelay <= delay) 1 else -1
        }
        SystemClock.elapsedRealtime()


    }
    } finally {
        channel.cancel()
    }

}
