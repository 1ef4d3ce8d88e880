/*
 * Action that opens the web view screen from the VIP purchase activity and passes
 * AppConfig.memberUrl under the "url" extra.
 */
package app.novel.tasks

import android.content.Intent
import app.ui2.AppConfig
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.base.WebViewActivity

class OpenVipWebPageAction(
    private val activity: BuyVipActivity
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra("url", AppConfig.memberUrl)
            }
        )
    }
}
