/*
 * Runs the wrapped function on every global layout pass of a view tree.
 */
package ui.dialog

import android.view.ViewTreeObserver

class GlobalLayoutInvoker(val callback: Function0<Unit>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        callback()
    }
}
