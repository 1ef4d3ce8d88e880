/*
 * Click handler that closes the owning PrivacyDialog's mDialog on any click.
 */
package app.dialog

import android.view.View

class DismissClick(val owner: PrivacyDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        owner.mDialog.dismiss()
    }
}
