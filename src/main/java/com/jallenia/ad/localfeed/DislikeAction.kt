/*
 * Callable used as a dislike handler: unless the container's activity is finishing, it empties the
 * ad container and then notifies the listener.
 */
package com.jallenia.ad.localfeed

import android.view.ViewGroup

import com.jallenia.ad.listener.FeedAdListener

internal class DislikeAction(
    private val adContainer: ViewGroup,
    private val listener: FeedAdListener?
) : () -> Unit {
    override fun invoke() {
        // 检查当前Activity是否正在结束
        if (LocalFeedManager.isOnDestroy(adContainer)) return
        adContainer.removeAllViews()
        listener?.onDislike()
    }
}
