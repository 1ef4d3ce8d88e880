/*
 * Runnable that invokes the callback when run, for any kind value.
 */
package app.ad.loader

class AdCallbackRunnable(private val kind:Int, private val callback: () -> Unit) : Runnable {
    override fun run(){
        when(kind){
            0->callback()
            else->callback()
        }
    }
}
