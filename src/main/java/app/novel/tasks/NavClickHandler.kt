/*
 * Handles one click by the integer kind, casting target to the screen type that branch expects, so
 * kind and target must match or the cast throws. The actions include opening a web page from the
 * about screen, switching the reader to simulation paging, toggling a report reason, opening cache
 * clearing or reading preferences, and finishing several activities. Unknown kinds call
 * performClick on a TextView target.
 */
package app.novel.tasks

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ui2.SpUtils
import com.jallenia.novel.ui.activity.AboutUsActivity
import com.jallenia.novel.ui.activity.ClearCacheActivity
import com.jallenia.novel.ui.activity.HelpAndFeedBackActivity
import com.jallenia.novel.ui.activity.HistoryManageActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.activity.UserInformationActivity
import com.jallenia.novel.ui.base.WebViewActivity
import com.jallenia.novel.ui.fragment.MineFragment
import com.hncj.android.ad.activity.AdWebViewActivity
import app.flip.PageMode

/** 页面点击处理器 */
class NavClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as AboutUsActivity
                val intent = Intent(activity, WebViewActivity::class.java)
                // The address comes from d_2.i() and travels under the extra key url.
                intent.putExtra("url", com.google.gson.internal.d_2.i())
                activity.startActivity(intent)
            }
            1 -> {
                (target as HelpAndFeedBackActivity).finish()
            }
            2 -> {
                (target as HistoryManageActivity).finish()
            }
            3 -> {
                val activity = target as ReadBookActivity
                // Same guard as the scroll tab: only an unselected tab acts, and 2 is both the tab
                // index and the saved modeIndex.
                if (!v.isSelected) {
                    activity.selectTabIndex(2)
                    SpUtils.put(2, "modeIndex")
                    activity.pageLoader?.setMode(PageMode.SIMULATION)
                }
            }
            4 -> {
                val activity = target as ReportActivity
                // Toggles selection; only selecting updates titleView, so deselecting leaves the
                // last chosen TextView there. v must be a TextView or the cast throws.
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    activity.titleView = v as TextView
                }
            }
            5 -> {
                val activity = target as SettingsActivity
                activity.startActivity(Intent(activity, ClearCacheActivity::class.java))
            }
            6 -> {
                (target as UserInformationActivity).finish()
            }
            7 -> {
                val fragment = target as MineFragment
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        ReadPreferSelectActivity::class.java
                    )
                )
            }
            8 -> {
                (target as AdWebViewActivity).finish()
            }
            else -> {
                (target as TextView).performClick()
            }
        }
    }
}
