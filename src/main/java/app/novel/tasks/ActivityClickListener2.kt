/*
 * Dispatches a click to one of several screen actions, chosen by the integer kind, and casts the
 * untyped target to the type that kind expects. Each kind must be paired with a matching target
 * when the listener is built. A mismatched pair compiles but throws ClassCastException only when
 * the view is clicked. The actions open another activity, flip selection state, close a screen or
 * dialog, launch a coroutine on the IO dispatcher or call a callback. Any kind outside 0 to 13
 * forwards the click to a TextView target.
 */
package app.novel.tasks

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ad.ui.FinishInsertAdAction
import com.jallenia.novel.databinding.ActivityBuyVipBinding
import com.jallenia.novel.ui.activity.BaseInformationActivity
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.activity.LogoutActivity
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.jallenia.novel.ui.activity.NovelDetailActivity
import com.jallenia.novel.ui.activity.PointRecordActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.RecommendedTodayActivity
import com.jallenia.novel.ui.activity.ReportActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.activity.TableOfContentsActivity
import com.jallenia.novel.ui.activity.VerityCodeActivity
import com.jallenia.novel.ui.fragment.RewardFragment
import com.hncj.android.ad.activity.LocalInsertAdActivity
import ui.dialog.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityClickListener2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as BaseInformationActivity) {
                startActivity(Intent(this, LogoutActivity::class.java))
            }

            1 -> with(target as BuyVipActivity) {
                // The flag is flipped first and then mirrored onto ivAgree's selected state, so
                // the icon always shows the stored value; for example false becomes true and the
                // icon turns selected.
                isAgreementChecked = !isAgreementChecked
                getBinding().ivAgree.isSelected = isAgreementChecked
            }

            2 -> (target as MineGoldActivity).startActivity(
                Intent(
                    target,
                    PointRecordActivity::class.java
                )
            )

            3 -> with(target as NovelDetailActivity) { popupWindow.toggle() }
            4 -> (target as ReadBookActivity).onBackPressed()
            5 -> (target as RecommendedTodayActivity).finish()
            6 -> with(target as ReportActivity) {
                // Each click flips the selection. Only a view that has just become selected is
                // stored as titleView; deselecting it leaves the previous titleView in place.
                view.isSelected = !view.isSelected
                if (view.isSelected) titleView = view as TextView
            }

            7 -> (target as SettingsActivity).finish()
            8 -> (target as TableOfContentsActivity).finish()
            9 -> with(target as VerityCodeActivity) {
                // Inside launch `this` is the CoroutineScope, so this@with is needed to pass the
                // activity itself; the send runs off the main thread.
                launch(Dispatchers.IO) { VerityCodeCountDownTimer.SendMobileCodeCoroutine(this@with).send() }
            }
            10 -> with(target as RewardFragment) {
                // requireContext() throws if the fragment is not attached when the click arrives.
                startActivity(Intent(requireContext(), BuyVipActivity::class.java))
            }
            11 -> (target as Dialog).dismiss()
            12 -> with(target as LocalInsertAdActivity) {
                // The same ad activity is handed to FinishInsertAdAction as well as used as the
                // dialog's host.
                DialogUtils.showFeedbackDialog(this,  FinishInsertAdAction(target))
            }

            // target is the "close" callback
            13 -> (target as (Boolean) -> Unit)(false)
            else -> (target as TextView).performClick()
        }
    }
}
