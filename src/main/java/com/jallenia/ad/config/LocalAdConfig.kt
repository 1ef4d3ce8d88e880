package com.jallenia.ad.config

import com.hncj.android.ad.repository.localcache.AdLoopPlayCache

/** Whether a local ad may load now: the SDK's loop-play plan decides for each kind. */
object LocalAdConfig {
    fun isNeedLoad(count: Int, type: LocalAdType) = when (type) {
        LocalAdType.FEED -> AdLoopPlayCache.canLoadLocalFeed()
        LocalAdType.REWARD -> AdLoopPlayCache.canLoadLocalReward()
        LocalAdType.SPLASH -> AdLoopPlayCache.canLoadLocalSplash()
    }
}
