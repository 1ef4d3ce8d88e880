/*
 * Emits a countdown from start down to zero, pausing one second after each value.
 */
package app.shelf

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountDownEmitTask(
    private val start: Int,
) {
    suspend fun FlowCollector<Int>.run() {
        // For start 3 this emits 3, 2, 1, 0 over about four seconds; a negative start emits
        // nothing.
        for (i in start downTo 0) {
            emit(i)
            delay(1000)
        }
    }
}
