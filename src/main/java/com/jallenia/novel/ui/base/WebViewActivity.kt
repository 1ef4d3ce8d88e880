/*
 * Full-screen in-app browser. onCreate sets the immersive status bar and the activity_page layout.
 * setupWebView then sizes the status spacer, creates the web view and adds it to the container,
 * wires both close buttons to finish, and sets the web view's settings and clients. The page named
 * by the "url" extra is loaded last. Any exception during setup or loading is logged, and the
 * screen stays open with whatever was built.
 */
package com.jallenia.novel.ui.base

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.novel.R
import com.gyf.immersionbar.ImmersionBar
import app.ui2.SpUtils
import web.PageChromeClient
import web.PageWebViewClient
import widget.ContentWebView

/**
 * 内置Web浏览器
 */
open class WebViewActivity : Activity() {
    /**
     * Created in code from the application context rather than inflated, then added to container.
     */
    private lateinit var webView: ContentWebView
    private lateinit var closeButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var container : LinearLayout
    private fun setupWebView() {
        val statusView = findViewById<View>(R.id.status)
        val system = Resources.getSystem()
        // Reads the platform status_bar_height dimension; the spacer is resized only when its
        // height differs.
        val statusBarHeight = system.getDimensionPixelSize(
            system.getIdentifier("status_bar_height", "dimen", "android")
        )
        val params = statusView.layoutParams
        if (params.height != statusBarHeight) {
            params.height = statusBarHeight
            statusView.layoutParams = params
        }

        container = findViewById(R.id.container)
        webView = ContentWebView(applicationContext)
        val apiVersion = Build.VERSION.SDK_INT
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // safeBrowsingEnabled exists only from API 26, hence the version check.
        if (apiVersion >= 26) {
            webView.settings.safeBrowsingEnabled = false
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
        container.addView(
            webView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        closeButton = findViewById(R.id.btn_close)
        titleView = findViewById(R.id.tv_title)
        closeButton.setOnClickListener {
            finish()
        }
        webView.requestFocusFromTouch()
        val settings = webView.settings
        settings.setSupportZoom(true)
        settings.textZoom = 100
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.supportMultipleWindows()
        settings.setSupportMultipleWindows(false)
        settings.allowFileAccess = false
        settings.setNeedInitialFocus(true)
        settings.loadsImagesAutomatically = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Page-loading and browser-chrome events go to these clients, both given this activity.
        webView.webViewClient = PageWebViewClient(this)
        webView.webChromeClient = PageChromeClient(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 是否为夜间模式
         */
        val isNight = SpUtils.get(1, "nightPattern") as Int == 1;
        //设置共同沉浸式样式
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(isNight)
        immersionBar.init()
        // Must come before setupWebView, which looks up status, container and both close buttons
        // by id.
        setContentView(R.layout.activity_page)
        try {
            setupWebView()
            // The address comes from the "url" string extra; if it is missing, !! throws, the
            // catch logs it, and the screen stays open with no page loaded.
            val uri = intent.getStringExtra("url")
            webView.loadUrl(uri!!)
        } catch (pass: Exception) {
            Log.e("WebViewActivity", "Failed to load page", pass)
        }
    }
}
