package app.novel.tasks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountDownCoroutine(
    private val start: Int,
) {
    // Emits start down to 0, one value per second.
    suspend fun countDown(collector: FlowCollector<Int>) {
        for (t in start downTo 0) {
            collector.emit(t)
            // The delay also runs after 0, e.g. start 3 emits 3, 2, 1, 0 over 4 seconds.
            delay(1000)
        }
    }
}
