/*
 * Click listener that closes a dialog and then runs a callback; both type branches do the same,
 * dismissing before the callback.
 */
package ui.dialog

import android.app.Dialog
import android.view.View

class DialogClickListener(val dialog: Dialog, val callback: Function0<Unit>,val type : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                dialog?.dismiss()
                callback()
            }
            else -> {
                dialog?.dismiss()
                callback()
            }
        }

    }
}
