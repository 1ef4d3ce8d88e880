/*
 * A function object that forwards each invoke to the wrapped function unchanged.
 */
package ui.dialog

class InvokeCallback(val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
