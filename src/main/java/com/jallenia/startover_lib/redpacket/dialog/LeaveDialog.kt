/*
 * Binds a leave dialog styled with R.style.Theme_Dialog. Its close, confirm and continue buttons
 * are each handed to a separate listener object that receives this dialog, so the dialog itself
 * keeps no state and their behaviour lives in those listeners. A price label is also filled in at
 * bind time.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jallenia.novel.dialog.QQClearDialog
import com.jallenia.startover_lib.R
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda
import unnamed.ClickListener
import unnamed.LeaveCloseClickListener
import unnamed.LeaveConfirmClickListener

class LeaveDialog() : QQClearDialog() {

    object DefaultCallback : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {}
    }


    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun bindView(v: View, fragmentManager: FragmentManager) {
        v.findViewById<View>(R.id.bt_close_must_any).setOnClickListener(LeaveCloseClickListener(this, 13))
        // The price is formatted from the constant 0.0, so the "#.##" pattern renders "0"; a value
        // such as 1.5 would show "1.5".
        v.findViewById<TextView>(R.id.dialog_leave_price).text = DecimalFormat("#.##").format(0.0)
        v.findViewById<View>(R.id.dialog_leave_get).setOnClickListener(LeaveConfirmClickListener(this, 15))
        v.findViewById<View>(R.id.bt_continue_must_any).setOnClickListener(ClickListener(this, 10))
    }

    companion object {
        const val initialCount = 0
    }
}
