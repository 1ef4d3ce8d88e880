package com.jallenia.ad.delegate

import androidx.fragment.app.FragmentActivity
import app.ad.loader.Ad
import app.ad.loader.AdLoaders
import app.ad.loader.LoadResult
import reward.RewardAdLoader

/** Loads reward videos for the SQ flows; a preloaded one waits in the shared ad pool for the next show. */
class DelegateRewardVideo {
    suspend fun request(activity: FragmentActivity, preload: Boolean): Ad? =
        (RewardAdLoader().load(activity) as? LoadResult.LoadSuccess)?.ad?.also { if (preload) AdLoaders.adPool.add(it) }
}
