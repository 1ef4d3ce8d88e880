package com.jallenia.ad.util

/** Whether a hot-start (re-)splash is under way. */
object ReSplashHelper {
    @Volatile
    var isReSplash = false
        private set

    fun setReSplash(reSplash: Boolean) {
        isReSplash = reSplash
    }
}
