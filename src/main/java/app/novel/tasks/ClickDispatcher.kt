/*
 * Routes one shared click listener to a per-screen action chosen by a fixed index, casting the
 * stored target to the type that index expects. Indices 0 to 9 close screens, go back, start an
 * unregister coroutine on IO, toggle a report option, show a copy popup or dismiss a dialog; any
 * other index forwards the click to a TextView.
 */
package app.novel.tasks

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui2.CopyQqClickListener
import app.ui2.DismissDialogLambda
import app.ui2.throttleClick
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.BaseInformationActivity
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.activity.ClearCacheActivity
import com.jallenia.novel.ui.activity.LogoutActivity
import com.jallenia.novel.ui.activity.NovelDetailActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.VerityCodeActivity
import com.jallenia.novel.ui.fragment.MineFragment
import com.hncj.android.ad.activity.LocalInsertAdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shared click listener; [index] picks the action performed on [target]. */
class ClickDispatcher(private val index: Int, private val target: Any) : View.OnClickListener {
    /**
     * Each branch casts target without checking, so a target whose type does not match the index
     * throws ClassCastException; callers must pair them.
     */
    override fun onClick(v: View) { when (index) {
        0 -> (target as BaseInformationActivity).finish()
        1 -> (target as BuyVipActivity).onBackPressed()
        2 -> (target as ClearCacheActivity).finish()
        3 -> (target as LogoutActivity).launch(Dispatchers.IO) { unregisterCoroutine(target) }
        4 -> (target as NovelDetailActivity).finish()
        // Each click flips the view's selected state; only a newly selected view becomes
        // titleView, and deselecting leaves the previous value in place.
        5 -> (target as ReportActivity).let { v.isSelected = !v.isSelected; if (v.isSelected) it.titleView = v as TextView }
        6 -> (target as VerityCodeActivity).finish()
        7 -> (target as MineFragment).let { frag -> val activity = frag.requireActivity(); val dialog = android.app.Dialog(activity, R.style.Transparent); val view = LayoutInflater.from(activity).inflate(R.layout.layout_copy_qq_popup, null); throttleClick(2000L, view.findViewById<View>(R.id.btn_copy), CopyQqClickListener(dialog, view)); throttleClick(2000L, view.findViewById<View>(R.id.iv_close), DismissDialogLambda(dialog)); dialog.setContentView(view); dialog.show() }
        8 -> (target as android.app.Dialog).dismiss()
        9 -> (target as LocalInsertAdActivity).finish()
        else -> (target as TextView).performClick()
    } }
}
