/*
 * Handles the task button in the reward list and, separately, forwards analytics events to
 * listeners. The click path casts owner and data back to RewardFragment and RewardBean and checks
 * the login. It then picks an action from the task's status and point. Logged-out users go to
 * ChooseLoginMethodActivity. The interface in use decides which types the fields must hold, so an
 * instance works only in the role its casts match.
 */
package app.shelf

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jallenia.novel.R
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.jallenia.novel.ui.fragment.RewardFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import user.UserSession
import com.jallenia.novel.ui.base.BaseFragment.Companion.showRewardAd

/**
 * Shared callback holder: as a click listener it carries a [RewardFragment] and a [RewardBean],
 * as a listener iteration callback an [AnalyticsCollector] and a [Player].
 */
class RewardItemClickListener(
    private val owner: Any, private val data: Any
) : OnItemChildClickListener, ListenerSet.IterationFinishedEvent<AnalyticsListener> {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // These casts throw ClassCastException if the instance was built for the analytics role.
        val owner = this.owner as RewardFragment
        val data = this.data as RewardBean
        if (UserSession.isLoggedIn(owner.requireContext())) {
            when (view.id) {
                R.id.btn_task -> {
                    // Status 1 chooses an action by point, status 2 claims the reward directly,
                    // and any other status only toasts.
                    when (data.dailyTaskList[position].status) {
                        1 -> {
                            // point is compared as a string, so it must match "0", "80" or "800"
                            // exactly; for example, "80.0" falls through to the toast.
                            when (data.dailyTaskList[position].point) {
                                "0" -> {
                                    // Both ad branches hand the reward step to the callback passed
                                    // as onReward, built from the row position, the bean and the
                                    // fragment.
                                    owner.showRewardAd(onReward = ShowRewardDialog(position,data,owner))
                                }

                                "80" -> {
                                    owner.showRewardAd(onReward = RewardTaskClick(position,data,owner))
                                }

                                "800" -> {
                                    owner.startActivity(
                                        Intent(
                                            owner.requireContext(), MineGoldActivity::class.java
                                        )
                                    )
                                }

                                else -> {
                                    owner.showToast("请完成任务后再来领取奖励噢~")
                                }
                            }
                        }

                        2 -> {
                            // Status 2 skips the ad and calls receiveTaskReward with position, 0
                            // and null.
                            owner.receiveTaskReward(position, 0, null)
                        }

                        else -> {
                            owner.showToast("已完成~")
                        }
                    }
                }

                else -> {}
            }
        } else {
            // The view id is checked only when logged in, so while logged out any child click
            // opens the login screen.
            ChooseLoginMethodActivity.Navigator.start(
                owner.requireContext(),
                "toast",
                2
            )
        }
    }

    /**
     * In this role data must be the Player, and owner is not read.
     */
    override fun invoke(listener: AnalyticsListener, flags: ExoFlags) {
        // The collector's own event times are private to it; the events go out with the flags only.
        listener.onEvents(data as Player, AnalyticsListener.Events(flags, android.util.SparseArray()))
    }
}
