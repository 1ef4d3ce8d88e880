/*
 * Runnable that calls the callback when run; every kind value behaves alike.
 */
package app.ad.loader

class AdFinishedRunnable(private val kind:Int, private val callback: () -> Unit) : Runnable {
    override fun run() {
        when(kind){
            0->callback()
            else->callback()
        }
    }
}
