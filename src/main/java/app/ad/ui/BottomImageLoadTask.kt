/*
 * A Runnable that loads the image at imageUrl with Glide into the reward activity's bottom image
 * view, tying the request to that view.
 */
package app.ad.ui

import com.bumptech.glide.Glide
import com.hncj.android.ad.activity.LocalRewardActivity

class BottomImageLoadTask(
    private val activity: LocalRewardActivity,
    private val imageUrl: String
) : Runnable {

    override fun run() {
        Glide.with(activity.bottomImageView)
            .load(imageUrl)
            .into(activity.bottomImageView)
    }
}
