package interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Cancels [interval] when its owner reaches [event] (e.g. ON_DESTROY), so the countdown never outlives its screen. */
class IntervalLifecycleObserver(private val event: Lifecycle.Event, private val interval: Interval) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) interval.cancel()
    }
}
