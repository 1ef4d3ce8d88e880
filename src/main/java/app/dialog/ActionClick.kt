/*
 * Click handler that forwards a view click to the owning PrivacyDialog's confirmListener and does
 * nothing while that listener is null.
 */
package app.dialog

import android.view.View

class ActionClick(val owner: PrivacyDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.confirmListener?.invoke()
    }
}
