/*
 * Has the shape of a Flow catch handler for Long flows, but it ignores both the collector and the
 * error and only runs the callback.
 */
package app.novel.tasks

import kotlinx.coroutines.flow.FlowCollector

class CountDownFailureHandler(private val block: () -> Unit) {

    suspend operator fun invoke(flow: FlowCollector<Long>, e: Throwable) {
        block()
    }
}
