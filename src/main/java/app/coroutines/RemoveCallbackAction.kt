/*
 * Function of a cause that ignores the cause and removes callback from owner's handler.
 */
package app.coroutines

/** 移除已投递到 Handler 的回调 */
class RemoveCallbackAction(
    val owner: HandlerDispatcher,
    callback: DispatchRunnable,
) : (Throwable) -> Unit {
    val callback: Runnable = callback

    override fun invoke(cause: Throwable) {
        this.owner.handler.removeCallbacks(this.callback)
    }
}
