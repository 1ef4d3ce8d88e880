/*
 * Passes each collected countdown value straight to the supplied callback.
 */
package app.shelf

class CountDownCollectTask(
    private val callback: (Int) -> Unit,
) {
    suspend fun run(value: Int) {
        callback(value)
    }
}
