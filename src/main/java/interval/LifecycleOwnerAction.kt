package interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Adds an observer for [event] to the lifecycle of the owner it is called with.
 */
class LifecycleOwnerAction(val event: Lifecycle.Event,
                           val interval: Interval) : (Any?) -> Unit {
    /**
     * A null owner is ignored; a non-null owner that is not a LifecycleOwner throws
     * ClassCastException.
     */
    override fun invoke(owner: Any?) {
        (owner as LifecycleOwner?)?.let {
            it.lifecycle.addObserver(IntervalLifecycleObserver(event, interval))
        }
    }
}
