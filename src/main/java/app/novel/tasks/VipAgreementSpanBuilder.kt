/*
 * Builds the agreement line: plain 同意, then 《特权服务协议》 in orange with an OpenVipWebPageAction for
 * the activity as its click action.
 */
package app.novel.tasks

import android.graphics.Color
import app.span.NoOpSpanAction
import app.span.SpanStyleBuilder
import app.span.SpanUtils
import com.jallenia.novel.ui.activity.BuyVipActivity

/**
 * VIP协议span构建器
 */
class VipAgreementSpanBuilder(
    private val activity: BuyVipActivity) :
    (SpanStyleBuilder) -> Unit {
    override fun invoke(builder: SpanStyleBuilder) {
        // NoOpSpanAction gives 同意 no click behavior.
        SpanUtils.addSpan(builder, "同意", NoOpSpanAction)

        // 修改《特权服务协议》文本颜色为橙色
        SpanUtils.addSpan(builder, "《特权服务协议》") { spanTextStyler ->
            spanTextStyler.color = Color.parseColor("#FF5C14")
            spanTextStyler.clickAction = OpenVipWebPageAction(activity)
        }
    }
}
