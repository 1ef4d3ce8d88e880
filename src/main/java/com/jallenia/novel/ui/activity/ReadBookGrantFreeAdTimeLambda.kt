/*
 * Closes the reading menu, records an ad-free end time for the current book, and toasts the grant.
 */
package com.jallenia.novel.ui.activity

import android.os.SystemClock
import toast.ToastUtils2

class ReadBookGrantFreeAdTimeLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.setMenuVisible(false)
        // Ten minutes without ads from now
        val endTimeMills =
            SystemClock.elapsedRealtime() + 600000
        activity.bookViewModel.addBookFreeEndTime(
            elapsedTime = endTimeMills,
            bookId = activity.bookIdValue
        )
        ToastUtils2.show("恭喜获得10分钟阅读器免广告特权")
    }
}
