package com.jallenia.ad.util

import android.util.Log

/** Log lines of the SQ ad layer; the one-argument forms use its own tag. */
object LogUtil {
    private const val TAG = "SQAd"

    fun d(tag: String, msg: String) = Log.d(tag, msg)

    fun i(tag: String, msg: String) = Log.i(tag, msg)

    fun w(tag: String, msg: String) = Log.w(tag, msg)

    fun e(tag: String, msg: String) = Log.e(tag, msg)

    fun e(msg: String) = Log.e(TAG, msg)
}
