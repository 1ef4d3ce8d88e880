/*
 * Play action that marks the reward activity's playback state as playing and then starts its video
 * view.
 */
package app.ad.ui

import com.hncj.android.ad.activity.LocalRewardActivity

class RewardPlayAction(private val activity: LocalRewardActivity) : () -> Unit {
    override fun invoke() {
        activity.playbackState().isPlaying = true
        activity.videoView.start()
    }
}
