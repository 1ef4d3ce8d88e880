/*
 * One object implements two unrelated callbacks, and the constructor's kind plus two untyped
 * values decide what each callback means. As an item-child click listener, kind 1 treats the
 * values as the feedback activity and its binding and manages the image grid. Any other kind
 * treats them as the reward fragment and its reward data and handles task buttons. As an
 * Observable source, subscribe ignores kind and passes the two values straight to
 * RxRoom.observeTables. The values must have the types each path casts to, or the cast throws
 * ClassCastException.
 */
package androidx.room.rxjava3

import android.view.View
import androidx.room.RoomDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.novel.R
import com.jallenia.novel.bean.DailyTask
import com.jallenia.novel.bean.FeedBackImageBean
import com.jallenia.novel.bean.RewardBean
import com.jallenia.novel.databinding.ActivityFeedbackBinding
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.FeedBackActivity
import com.jallenia.novel.ui.fragment.RewardFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jallenia.novel.ui.activity.MediaSelectCallback
import user.UserSession

class f_2 : ObservableOnSubscribe<Any>, OnItemChildClickListener {

    val a: Int
    val b: Any?
    val c: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.a = kind
        this.b = first
        this.c = second
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (a) {
            1 -> {
                val activity = b as FeedBackActivity
                val binding = c as ActivityFeedbackBinding
                if (view.id == R.id.iv_image) {
                    val item = activity.imageList[position] as FeedBackImageBean
                    // Only the placeholder cell whose image is "default" opens the gallery. Taps
                    // on images already chosen do nothing here.
                    if (item.image == "default") {
                        // The system gallery opens only while the list holds fewer than 7 entries.
                        // Otherwise a toast says the maximum number of images has been exceeded.
                        if (activity.imageList.size < 7) {
                            // The tapped position and the binding go to the callback that receives
                            // the picker's result.
                            PictureSelector.create(activity).openSystemGallery(SelectMimeType.ofImage()).forSystemResult(
                                MediaSelectCallback(activity, position, binding)
                            )
                        } else {
                            activity.showToast("超出最大图片选择数量~")
                        }
                    }
                } else if (view.id == R.id.iv_remove) {
                    // The counter is computed before removeAt, so subtracting one gives the count
                    // after removal. For example, 5 entries produce "4/6".
                    val s = "${activity.imageList.size - 1}/6"
                    binding.submitText.text = s
                    activity.imageList.removeAt(position)
                    // The adapter is notified only after the item is gone, so it sees the already
                    // shortened list.
                    activity.imageAdapter.notifyItemRemoved(position)
                }
            }
            else -> {
                val fragment = b as RewardFragment
                val rewardBean = c as RewardBean
                if (view.id == R.id.btn_task) {
                    val context = fragment.requireContext()
                    // Logged-out users never reach the task list and are sent to the login chooser
                    // instead.
                    if (UserSession.isLoggedIn(context)) {
                        val item = rewardBean.newTaskList[position] as DailyTask
                        // Status 1 shows a toast asking the user to finish the task first. Status
                        // 2 claims the reward for this position as a new-task reward. Any other
                        // status shows an already-done toast.
                        when (item.status) {
                            1 -> fragment.showToast("请完成任务后再来领取奖励噢~")
                            2 -> fragment.receiveTaskReward(position, fragment.NEW_TASK_TYPE, null)
                            else -> fragment.showToast("已完成~")
                        }
                    } else {
                        ChooseLoginMethodActivity.Navigator.start(fragment.requireContext(), "toast", 2)
                    }
                }
            }
        }
    }

    /**
     * Runs on each subscription, and kind plays no part here.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Both casts allow null, and the values are passed to RxRoom.observeTables as they are.
        val tableNames = b as Array<String>?
        val db = c as RoomDatabase?
        RxRoom.observeTables(tableNames, db, emitter)
    }
}
