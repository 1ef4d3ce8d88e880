/*
 * Shows the loaded page's title in the host activity's title view, and clears the view when the
 * title is empty or looks like an address.
 */
package app.ad.ui

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.hncj.android.ad.activity.AdWebViewActivity

/**
 * WebView的Chrome客户端，根据网页标题更新标题栏
 */
class AdWebChromeClient(private val hostActivity: AdWebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // 如果标题有效，则更新标题栏，否则清空标题
        if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www.")) {
            hostActivity.titleView.text = ""
        } else {
            hostActivity.titleView.text = title
        }
    }
}
