package app.ui2

import android.os.SystemClock
import android.view.View

/**
 * Click throttling: a view's click reaches [action] only when [interval] ms have passed since the last click that
 * reached it; clicks in between are dropped. The other names are the ones callers use for the same thing.
 */
object ClickHelper {
    fun throttleClick(interval: Long, view: View, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                action(it)
            }
        }
    }

    fun click(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun clickSingle(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun singleClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun debounceClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun debouncedClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun setDebouncedClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun setDebouncedClickListener(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun onThrottledClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun setOnThrottleClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun setOnThrottledClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
    fun setThrottledClick(interval: Long, view: View, action: (View) -> Unit) = throttleClick(interval, view, action)
}

/** Top-level form of [ClickHelper.throttleClick]. */
fun throttleClick(interval: Long, view: View, action: (View) -> Unit) = ClickHelper.throttleClick(interval, view, action)

/** Extension form of [ClickHelper.throttleClick]. */
fun View.throttleClick(interval: Long = 1000L, action: (View) -> Unit) = ClickHelper.throttleClick(interval, this, action)
