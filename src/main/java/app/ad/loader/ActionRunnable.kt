/*
 * Wraps a lambda as a Runnable; run invokes the action whatever the type value.
 */
package app.ad.loader

class ActionRunnable(
    private val type: Int,
    private val action: () -> Unit
) : Runnable {

    override fun run() {
        when (type) {
            0 -> action()
            else -> action()
        }
    }
}
