// Stand-in for the com.hncj.android ad SDK (not served): the SDK's own reward video screen (extras: videoUrl, imageUrl, is_mute, countdown_time).
package com.hncj.android.ad.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hncj.android.ad.widget.AdVideoView
import kotlinx.coroutines.flow.MutableStateFlow

class LocalRewardActivity : ComponentActivity() {
    class PlaybackState {
        var isPlaying = false
    }

    class RewardViewModel : ViewModel() {
        /** Seconds left until the reward is earned. */
        val countdown = MutableStateFlow(-1)
        var isRewardPending = true
    }

    lateinit var videoView: AdVideoView
    lateinit var bottomImageView: ImageView
    val viewModel: RewardViewModel by lazy { ViewModelProvider(this)[RewardViewModel::class.java] }
    private val playback = PlaybackState()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (playback.isPlaying && viewModel.countdown.value > 0) viewModel.countdown.value--
            if (viewModel.countdown.value > 0) handler.postDelayed(this, 1000)
        }
    }

    fun playbackState() = playback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.countdown.value < 0) viewModel.countdown.value = intent.getIntExtra("countdown_time", 10)
        videoView = AdVideoView(this).apply {
            isMute = intent.getBooleanExtra("is_mute", false)
            intent.getStringExtra("videoUrl")?.let { setVideoPath(it) }
        }
        bottomImageView = ImageView(this)
        val close = TextView(this).apply {
            text = "×"
            setOnClickListener { finish() }
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(0xFF37474F.toInt())
            addView(videoView, FrameLayout.LayoutParams(-1, -1))
            addView(bottomImageView, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
            addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
        })
        videoView.start()
        playback.isPlaying = true
        handler.postDelayed(tick, 1000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
