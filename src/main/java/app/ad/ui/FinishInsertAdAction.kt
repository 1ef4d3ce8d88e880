/*
 * A function object; invoking it finishes the given insert-ad activity.
 */
package app.ad.ui

import com.hncj.android.ad.activity.LocalInsertAdActivity

class FinishInsertAdAction(private val activity: LocalInsertAdActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
