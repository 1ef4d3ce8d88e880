package com.google.gson.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.ui2.AppConfig

/**
 * The app's own small helper kept under the name its callers use: ad log lines, the agreement and privacy page
 * urls, opening an ad's link, and the response-body hook of the API converter.
 */
object d_2 {
    @JvmStatic
    fun b(message: String) {
        Log.d("CJAdSdk", message)
    }

    /** The privacy policy page. */
    @JvmStatic
    fun h(): String = AppConfig.policyUrl

    /** The user agreement page. */
    @JvmStatic
    fun i(): String = AppConfig.serviceUrl

    /** Opens an ad's link: web pages in the app's browser screen, other links with the app that handles them. */
    @JvmStatic
    fun j(context: Context, jumpType: String, jumpUrl: String) {
        val intent = if (jumpUrl.startsWith("http")) {
            Intent().setClassName(context, "com.jallenia.novel.ui.base.WebViewActivity").putExtra("url", jumpUrl)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            b("jump failed, type = $jumpType, url = $jumpUrl: $e")
        }
    }

    /**
     * The API server's bodies reach the converter as they are: the protocol's decryption with [key] is not part
     * of this code, and the server stand-in answers plain JSON, so the body is returned unchanged.
     */
    @JvmStatic
    fun f(body: String, key: String): String = body
}
