/*
 * Pairs a fixed time value with a callback, and tick passes that value to the callback.
 */
package app.novel.tasks

class CountDownTick(val time: Int, private val block: (time: Int) -> Unit) {
    fun tick() {
        block(time)
    }
}
