/*
 * Sets a span's color to #FF5C14, the same orange ChooseLoginSpanStyler uses, but adds no click
 * handler.
 */
package com.jallenia.novel.ui.activity

import android.graphics.Color
import app.span.SpanStyleBuilder

object SpanOrangeColorStyler : (SpanStyleBuilder) -> Unit {
    override fun invoke(style: SpanStyleBuilder) {
        style.color = Color.parseColor("#FF5C14")
    }
}
