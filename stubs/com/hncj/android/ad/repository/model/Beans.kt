// Stand-in for the com.hncj.android ad SDK (not served): the data of its server and its own (local) ads.
package com.hncj.android.ad.repository.model

import java.io.Serializable

class AdLoopPlayBean

class BlackBean

class ReportBehaviorBean

data class FeedBean(val jumpUrl: String? = null, val jumpType: String? = null)

data class InsertBean(val topUrl: String? = null, val jumpUrl: String? = null, val jumpType: String? = null) : Serializable

data class VideoBean(val videoUrl: String? = null, val imgUrl: String? = null, val jumpUrl: String? = null, val jumpType: String? = null)

data class SplashBean(
    val img1_url: String? = null,
    val img2_url: String? = null,
    val img3_url: String? = null,
    val jump_url: String? = null,
    val jump_type: String? = null,
    val isShakeEnabled: Boolean = false,
    val trigger: Int = 0,
    val angle: Int = 0,
)
