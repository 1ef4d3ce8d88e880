/*
 * Opens WebViewActivity with its url extra taken from d_2.h(). The launch matches
 * ChooseLoginOpenAgreementLambda apart from the url source.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import com.jallenia.novel.ui.base.WebViewActivity

class ChooseLoginOpenPrivacyLambda(private val activity: ChooseLoginMethodActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", com.google.gson.internal.d_2.h())
        activity.startActivity(intent)
    }
}
