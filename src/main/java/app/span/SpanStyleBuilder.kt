package app.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Styled text built piece by piece: each [span] appends its text with the style its block sets ([color],
 * [fontWeight] "bold", a click action). The same type is the style a block receives.
 */
class SpanStyleBuilder {
    val text = SpannableStringBuilder()
    var color: Int? = null
    var fontWeight: String? = null
    var onClick: (() -> Unit)? = null
    var clickAction: (() -> Unit)?
        get() = onClick
        set(value) { onClick = value }

    fun span(content: CharSequence, style: SpanStyleBuilder.() -> Unit = {}) {
        val spanStyle = SpanStyleBuilder().apply(style)
        val start = text.length
        text.append(content)
        val end = text.length
        spanStyle.onClick?.let { click ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = click()
                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spanStyle.color?.let { text.setSpan(ForegroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (spanStyle.fontWeight == "bold") text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Builds the text that [block] adds spans to. */
fun span(block: SpanStyleBuilder.() -> Unit): CharSequence = SpanStyleBuilder().apply(block).text

fun SpanStyleBuilder.addSpan(content: CharSequence, style: (SpanStyleBuilder) -> Unit) = span(content, style)

/** Other forms callers use for [span] and [SpanStyleBuilder.span]. */
object SpanDsl {
    fun buildSpan(block: (SpanStyleBuilder) -> Unit): CharSequence = span(block)
}

object SpanUtils {
    fun addSpan(builder: SpanStyleBuilder, content: CharSequence, style: (SpanStyleBuilder) -> Unit) = builder.span(content, style)
}

/** A style that leaves the text plain. */
object NoOpSpanAction : (SpanStyleBuilder) -> Unit {
    override fun invoke(style: SpanStyleBuilder) {}
}
