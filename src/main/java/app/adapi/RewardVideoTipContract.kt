package app.adapi

import android.view.View
import com.hncj.android.ad.core.AdCore

/** The tip shown over the activity while a reward video plays: the ad SDK's view factory, bound by [bind]. */
interface RewardVideoTipContract : AdCore.ViewFactory {
    fun bind(view: View)

    override fun bindView(view: View) = bind(view)
}
