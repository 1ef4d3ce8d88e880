package z7

/** The video player of the ad screens; its listener hears the start and each play state (-1 error, 0 idle, 3 playing). */
interface VideoPlayer {
    interface VideoPlayerListener {
        fun onVideoStart()

        fun onPlayStateChanged(playState: Int)
    }
}
