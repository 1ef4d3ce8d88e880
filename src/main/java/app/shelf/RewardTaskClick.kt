/*
 * Click action for one daily task that calls receiveTaskReward with its index and 0. Its callback
 * marks the task as counting down with status 3, adds one to surplus and redraws only that adapter
 * row.
 */
package app.shelf

import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.ui.fragment.RewardFragment

class RewardTaskClick(
    private val index: Int,
    private val rewardBean: RewardBean,
    private val fragment: RewardFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.receiveTaskReward(
            index,
            0,
            fun() {
                val task = rewardBean.dailyTaskList[index]
                task.startDownCount = true
                task.status = 3
                task.surplus += 1
                fragment.dailyTaskAdapter.notifyItemChanged(index)
            }
        )
    }
}
