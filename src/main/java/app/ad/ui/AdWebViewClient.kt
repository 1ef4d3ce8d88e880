package app.ad.ui

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hncj.android.ad.activity.AdWebViewActivity

/**
 * WebView客户端，处理加载和URL拦截
 */
class AdWebViewClient(private val hostActivity: AdWebViewActivity) : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the request that failed the certificate check rather than letting it
        // continue.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("weixin://wap/pay?")) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            hostActivity.startActivity(intent)
        }
        // Returning true for every URL means the WebView loads no navigation itself, so any link
        // that is not a pay link goes nowhere.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("weixin://wap/pay?")) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            hostActivity.startActivity(intent)
        }
        // Same result as the request-based overload: a pay link opens an intent, and nothing is
        // loaded in the WebView.
        return true
    }
}
