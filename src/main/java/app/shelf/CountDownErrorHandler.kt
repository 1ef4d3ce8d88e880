/*
 * Handles a countdown flow error by running block; the throwable is not inspected.
 */
package app.shelf

import kotlinx.coroutines.flow.FlowCollector

class CountDownErrorHandler(
    private val block: () -> Unit,
) {
    suspend fun FlowCollector<Int>.run(e: Throwable) {
        block()
    }
}
