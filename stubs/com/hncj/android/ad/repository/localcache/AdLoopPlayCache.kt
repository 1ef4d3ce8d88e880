// Stand-in for the com.hncj.android ad SDK (not served): when the SDK's own ads may load; without the server's loop-play plan there is no limit.
package com.hncj.android.ad.repository.localcache

object AdLoopPlayCache {
    fun canLoadLocalFeed() = true

    fun canLoadLocalReward() = true

    fun canLoadLocalSplash() = true
}
