package widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView of the in-app browser page (WebViewActivity). */
class ContentWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
