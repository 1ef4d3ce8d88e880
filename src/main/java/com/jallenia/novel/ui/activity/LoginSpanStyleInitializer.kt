/*
 * Styles a clickable login-screen span with the fixed colour #FF5C14 and a click handler from
 * ChooseLoginOpenPrivacyLambda bound to the same activity.
 */
package com.jallenia.novel.ui.activity

import android.graphics.Color
import app.span.SpanStyleBuilder

class LoginSpanStyleInitializer(
    private val activity: ChooseLoginMethodActivity
) : Function1<SpanStyleBuilder, Unit> {
    override operator fun invoke(spanStyle: SpanStyleBuilder) {
        spanStyle.color = Color.parseColor("#FF5C14")
        spanStyle.onClick = ChooseLoginOpenPrivacyLambda(activity)
    }
}
