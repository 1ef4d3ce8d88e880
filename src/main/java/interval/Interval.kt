/*
 * Holds the settings and mutable run state of a tick sequence that intervalLaunch drives: tick and
 * end callbacks, the scope, the ticker channel, the current tick and a state flag. cancel and
 * close cancel the scope and set state to 2. They do nothing if state is already 2.
 */
package interval

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import java.io.Closeable
import java.io.Serializable
import java.util.concurrent.TimeUnit

class Interval(val delay: Long,
               val unit: TimeUnit,
               val initialDelay: Long) : Serializable, Closeable {

    val step: Long = 1L
    /**
     * as interval callback.
     */
    val tickActions = ArrayList<(Interval, Long) -> Unit>()

    /**
     * as interval end callback.
     */
    val endActions = ArrayList<(Interval, Long) -> Unit>()
    /**
     * scope cancelled when the interval ends
     */
    var scope: CoroutineScope? = null
    var channel: ReceiveChannel<Unit>? = null
    /**
     * Starts at initialDelay. intervalLaunch steps it after each tick, up or down depending on how
     * initialDelay compares with delay.
     */
    var tick = initialDelay

    /**
     * 2 marks the interval as ended.
     */
    var state = 0x02

    fun cancel() {
        if (state == 0x02) {
            return
        }
        scope?.cancel()
        state = 0x02
    }

    override fun close() {
        cancel()
    }
}
