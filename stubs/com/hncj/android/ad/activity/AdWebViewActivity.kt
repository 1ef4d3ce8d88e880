// Stand-in for the com.hncj.android ad SDK (not served): the SDK's web page for ad links (extra "url").
package com.hncj.android.ad.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity

class AdWebViewActivity : ComponentActivity() {
    lateinit var titleView: TextView
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        webView = WebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(webView, LinearLayout.LayoutParams(-1, -1))
        })
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
