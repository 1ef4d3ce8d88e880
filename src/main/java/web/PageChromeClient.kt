package web

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.jallenia.novel.R

/** Shows the loaded page's title in the page's title bar (R.id.tv_title). */
class PageChromeClient(private val activity: Activity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.findViewById<TextView>(R.id.tv_title)?.text = title
    }
}
