/*
 * Mirrors the reward video's play state into the activity's playing flag. State -1 also reports
 * failure code -2 to the stored render callback, if one is set.
 */
package app.ad.ui

import com.hncj.android.ad.activity.LocalRewardActivity
import reward.RenderCallbackHolder
import z7.VideoPlayer

class RewardPlayStateListener(private val activity: LocalRewardActivity) : VideoPlayer.VideoPlayerListener {

    override fun onVideoStart() {
    }

    override fun onPlayStateChanged(playState: Int) {
        // Only -1, 0 and 3 are handled. Any other state leaves the flag unchanged and reports
        // nothing.
        when (playState) {
            -1 -> {
                activity.playbackState().isPlaying = false
                RenderCallbackHolder.renderCallback?.onAdFailed(-2)
            }
            0 -> {
                activity.playbackState().isPlaying = false
            }
            3 -> {
                activity.playbackState().isPlaying = true
            }
        }
    }
}
