/*
 * Makes a span of text open the help and feedback screen from the VIP purchase screen, drawn in
 * gray and without an underline.
 */
package app.novel.tasks

import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.activity.HelpAndFeedBackActivity

/**
 * 帮助与反馈点击事件
 */
class HelpClickableSpan(private val activity: BuyVipActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, HelpAndFeedBackActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isAntiAlias = true // 抗锯齿
        ds.isUnderlineText = false // 不显示下划线
        // Clears only the underline bit, so other flags set by super are kept.
        ds.flags = ds.flags and Paint.UNDERLINE_TEXT_FLAG.inv() // 保留其他标志，不添加下划线
        ds.color = ContextCompat.getColor(activity, R.color.color_626262) // 文字颜色
    }
}
