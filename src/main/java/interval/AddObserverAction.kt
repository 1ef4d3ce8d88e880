/*
 * When invoked, registers an IntervalLifecycleObserver for the given event and interval on the
 * activity. The activity is held as a LifecycleOwner from construction onward.
 */
package interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity

class AddObserverAction(activity: BindMobilePhoneActivity,
                        val event: Lifecycle.Event,
                        val interval: Interval) : () -> Unit {
    val owner: LifecycleOwner = activity

    override fun invoke() {
        owner.lifecycle.addObserver(
                IntervalLifecycleObserver(
                       event, interval
                ))
    }
}
