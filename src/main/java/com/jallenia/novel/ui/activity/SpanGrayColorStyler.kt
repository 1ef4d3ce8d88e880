/*
 * Sets a span's color to gray #696971. It is a single shared object that holds no state.
 */
package com.jallenia.novel.ui.activity

import android.graphics.Color
import app.span.SpanStyleBuilder

object SpanGrayColorStyler : (SpanStyleBuilder) -> Unit {
    override fun invoke(style: SpanStyleBuilder) {
        style.color = Color.parseColor("#696971")
    }
}
