// Stand-in for the com.hncj.android ad SDK (not served): the video view of its own ad screens, with a mute switch.
package com.hncj.android.ad.widget

import android.content.Context
import android.media.MediaPlayer
import android.widget.VideoView

class AdVideoView(context: Context) : VideoView(context) {
    private var player: MediaPlayer? = null

    var isMute = false
        set(value) {
            field = value
            val volume = if (value) 0f else 1f
            player?.setVolume(volume, volume)
        }

    init {
        setOnPreparedListener {
            player = it
            isMute = isMute
        }
    }
}
