/*
 * Passes each observed value to the given LifecycleOwnerAction as its argument.
 */
package interval

import androidx.lifecycle.Observer

class FunctionObserver(action: LifecycleOwnerAction) : Observer<Any?> {
    val callback: (Any?) -> Unit = action

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
