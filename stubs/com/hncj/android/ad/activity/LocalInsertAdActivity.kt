// Stand-in for the com.hncj.android ad SDK (not served): the SDK's own interstitial screen (extra "insert_bean": an InsertBean).
package com.hncj.android.ad.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.widget.AdVideoView

class LocalInsertAdActivity : ComponentActivity() {
    lateinit var videoView: AdVideoView
    lateinit var topImageView: ImageView
    lateinit var insertBean: InsertBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        insertBean = intent.getSerializableExtra("insert_bean") as? InsertBean ?: InsertBean()
        videoView = AdVideoView(this)
        topImageView = ImageView(this)
        val close = TextView(this).apply {
            text = "×"
            setOnClickListener { finish() }
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(0xFF90CAF9.toInt())
            addView(videoView, FrameLayout.LayoutParams(-1, -1))
            addView(topImageView, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
            addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.TOP))
        })
    }
}
