/*
 * Styles a span for the login-method screen in orange and makes a click open WebViewActivity
 * through ChooseLoginOpenAgreementLambda.
 */
package com.jallenia.novel.ui.activity

import android.graphics.Color
import app.span.SpanStyleBuilder

class ChooseLoginSpanStyler(private val activity: ChooseLoginMethodActivity) : (SpanStyleBuilder) -> Unit {
    override fun invoke(style: SpanStyleBuilder) {
        style.color = Color.parseColor("#FF5C14")
        style.onClick = ChooseLoginOpenAgreementLambda(activity)
    }
}
