/*
 * Clickable span that opens WebViewActivity with AppConfig.memberUrl as its url extra.
 */
package app.dialog

import android.content.Intent
import android.view.View
import app.ui2.AppConfig
import com.jallenia.novel.ui.base.WebViewActivity
import com.jallenia.novel.view.weight.dialog.base.BottomDialog

// owner is the dialog this span belongs to
class WebLinkSpan(owner: PrivacyDialog, val dialog: BottomDialog) : PrivacyDialog.NoUnderlineSpan(dialog.context) {
    /**
     * Starts the activity from the bottom dialog's context, the same one passed to the span's
     * parent constructor.
     */
    override fun onClick(widget: View) {
        val intent = Intent(dialog.context, WebViewActivity::class.java)
        intent.putExtra("url", AppConfig.memberUrl)
        dialog.context.startActivity(intent)
    }
}
