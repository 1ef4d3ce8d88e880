/*
 * Runnable that, when run, hands task to dispatcher.dispatch with Unit.
 */
package app.coroutines

class  DispatchRunnable(dispatcher: DispatcherImpl, val task: HandlerDispatcher) : Runnable {
    val dispatcher: Dispatcher = dispatcher

    override fun run() {
        dispatcher.dispatch(task, Unit)
    }
}
