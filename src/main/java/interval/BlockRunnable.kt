/*
 * When run, invokes the wrapped block whatever value code holds.
 */
package interval

class BlockRunnable(val code: Int, val block: () -> Unit) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                block()
            }
            else -> block()
        }
    }
}
