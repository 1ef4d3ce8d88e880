/*
 * Handles one click on whatever screen was passed as target, choosing the action by the integer
 * kind, so one listener class serves many screens. The caller must pair each kind with the
 * matching target type, since every branch casts target and a mismatch throws ClassCastException
 * when clicked. Kinds 0, 1, 2, 3 and 5 finish an activity; the others switch the reader to scroll
 * paging, open profile editing or login, open help, or handle closing a rewarded video early. Any
 * other kind passes the click on by calling performClick on a TextView target.
 */
package app.novel.tasks

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.ui.RewardCloseAction
import app.ad.ui.RewardPlayAction
import app.flip.PageMode
import toast.ToastUtils2
import app.ui2.DialogButtonClickListener
import app.ui2.SpUtils
import com.jallenia.novel.ui.activity.AboutUsActivity
import com.jallenia.novel.ui.activity.BaseInformationActivity
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.HelpAndFeedBackActivity
import com.jallenia.novel.ui.activity.PointRecordActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.fragment.MineFragment
import com.hncj.android.ad.activity.LocalRewardActivity
import reward.RenderCallbackHolder
import user.UserSession

/** 通用页面点击处理器 */
class ActivityClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as AboutUsActivity).finish()
            }
            1 -> {
                (target as BindMobilePhoneActivity).finish()
            }
            2 -> {
                (target as ChooseLoginMethodActivity).finish()
            }
            3 -> {
                (target as PointRecordActivity).finish()
            }
            4 -> {
                val activity = target as ReadBookActivity
                // Only an unselected view acts, so tapping the already selected tab neither saves
                // the mode again nor resets the page loader.
                if (!v.isSelected) {
                    activity.selectTabIndex(1)
                    // The value 1 is both the tab index selected above and the value stored under
                    // modeIndex; setMode is skipped when pageLoader is null.
                    SpUtils.put(1, "modeIndex")
                    activity.pageLoader?.setMode(PageMode.SCROLL)
                }
            }
            5 -> {
                (target as ReadPreferSelectActivity).finish()
            }
            6 -> {
                val activity = target as SettingsActivity
                // Logged-in users go straight to profile editing; others get a toast and the login
                // chooser, started with 6 as its last argument.
                if (UserSession.isLoggedIn(activity)) {
                    activity.startActivity(Intent(activity, BaseInformationActivity::class.java))
                } else {
                    ToastUtils2.show("请登录")
                    ChooseLoginMethodActivity.Navigator.start(activity, null, 6)
                }
            }
            7 -> {
                val fragment = target as MineFragment
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        HelpAndFeedBackActivity::class.java
                    )
                )
            }
            8 -> {
                val activity = target as LocalRewardActivity
                // A countdown above zero means the reward is not yet earned, so closing asks for
                // confirmation; at zero or below the ad is closed at once.
                if (activity.viewModel.countdown.value > 0) {
                    // 显示确认弹窗
                    activity.videoView.stopPlayback()
                    // Playback stops and isRewardPending is cleared before the dialog appears,
                    // while the user decides.
                    activity.viewModel.isRewardPending = false

                    // The remaining seconds are read once, so the text is fixed at that moment,
                    // e.g. 12 shows as 观看视频12s后即可获得奖励 and is not refreshed.
                    val tempSeconds = activity.viewModel.countdown.value
                    val closeAction = RewardCloseAction(activity)
                    val playAction = RewardPlayAction(activity)

                    val dialog = android.app.Dialog(activity, app.ad.R.style.MyDialogFragmentStyle)
                    val dialogView = LayoutInflater.from(activity).inflate(app.ad.R.layout.layout_rewarded_ad_close_dialog, null)
                    val countdownText = dialogView.findViewById<TextView>(app.ad.R.id.tvCountdown)
                    val closeButton = dialogView.findViewById<View>(app.ad.R.id.closeButton)
                    val continueButton = dialogView.findViewById<View>(app.ad.R.id.continueButton)
                    countdownText.text = "观看视频${tempSeconds}s后即可获得奖励"
                    closeButton.setOnClickListener(DialogButtonClickListener(dialog, closeAction))
                    // Each button's listener gets the dialog together with its action: close runs
                    // RewardCloseAction, continue runs RewardPlayAction.
                    continueButton.setOnClickListener(ReadSettingClickListener(2, dialog, playAction))

                    dialog.setContentView(dialogView)
                    // Widens the dialog to fill the screen; if window is null the default size
                    // stays.
                    dialog.window?.let { window ->
                        val params = window.attributes
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        window.attributes = params
                    }
                    // Tapping outside or pressing back does not dismiss the dialog; one of the
                    // buttons must be chosen.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // 倒计时已结束，关闭页面
                    RenderCallbackHolder.renderCallback?.onAdClosed()
                    activity.finish()
                }
            }
            else -> {
                (target as TextView).performClick()
            }
        }
    }
}
