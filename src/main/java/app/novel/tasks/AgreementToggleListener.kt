package app.novel.tasks

import android.view.View

/** The login screen's agreement box: each tap ticks or unticks it (the send-code and WeChat buttons read its selected state). */
class AgreementToggleListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
    }
}
