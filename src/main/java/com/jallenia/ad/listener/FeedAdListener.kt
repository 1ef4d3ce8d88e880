package com.jallenia.ad.listener

import android.view.View

/** Events of a local feed ad. */
interface FeedAdListener {
    fun onAdShow()

    fun onAdClick()

    fun onDislike()

    fun onRenderSuccess(view: View)

    fun onLocalSingleLoaded(view: View)

    fun onAdLoadedFail()
}
