/*
 * Builds the VIP notice text as two spans: a plain lead-in, then an orange agreement title that
 * opens WebViewActivity on AppConfig.memberUrl when tapped.
 */
package app.novel.tasks

import android.content.Intent
import android.graphics.Color
import app.span.SpanStyleBuilder
import app.span.span
import app.ui2.AppConfig
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.base.WebViewActivity

class BuyVipNoticeSpanBuilder(
	private val activity: BuyVipActivity
) : (SpanStyleBuilder) -> Unit {
	override fun invoke(it: SpanStyleBuilder) {
		it.span(
			"1、开通VIP会员或自动续费功能前，请您查阅"
		)

		it.span(
			"《特权服务协议》"
		) {
			color = Color.parseColor("#FF5C14")
			// The page address reaches WebViewActivity through the "url" extra.
			onClick = {
				val intent = Intent(activity, WebViewActivity::class.java)
				intent.putExtra("url", AppConfig.memberUrl)
				activity.startActivity(intent)
			}
		}
	}
}
