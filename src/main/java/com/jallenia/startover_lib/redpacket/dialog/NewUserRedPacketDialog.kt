/*
 * Shows a new-user red packet dialog whose watch-video button pulses and, when clicked, plays a
 * rewarded video through SQAdBridge. Only when the reward callback fires is this dialog dismissed
 * and NewUserRedPacketRewardDialog shown on the same FragmentManager. bindView creates the bridge
 * before any click can read it. The pulse animation follows the button's attachment to its window.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.SQAdBridge
import com.jallenia.novel.dialog.QQClearDialog
import com.jallenia.startover_lib.R
import unnamed.NewUserCloseListener
import unnamed.setDebouncedClickListener

class NewUserRedPacketDialog : QQClearDialog() {


    /**
     * Assigned in bindView from the hosting activity; the click handler copies it into a local and
     * does nothing while it is null.
     */
    @JvmField
    var adBridge: SQAdBridge? = null


    override fun bindView(v: View, fragmentManager: FragmentManager) {
        adBridge = SQAdBridge(requireActivity())

        v.findViewById<View>(R.id.bt_close_must_any)
            .setOnClickListener(NewUserCloseListener(5, v, this))

        val buttonWatchVideo = v.findViewById<View>(R.id.button_watch_video_new_user_red_packet)

        // Each axis grows from 1 to 1.2 and back within 1000 ms and repeats without end, so the
        // button pulses once per second on both axes together.
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(
            buttonWatchVideo,
            "scaleX", 1f, 1.2f, 1f
        )
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(
            buttonWatchVideo,
            "scaleY", 1f, 1.2f, 1f
        )
        val animatorSet = AnimatorSet()
        scaleX.setDuration(1000)
        scaleY.setDuration(1000)
        scaleX.setRepeatCount(ObjectAnimator.INFINITE)
        scaleY.setRepeatCount(ObjectAnimator.INFINITE)
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        // Detaching cancels the set so the infinitely repeating animators stop with the view;
        // reattaching starts it again only when it is not already started.
        buttonWatchVideo.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                if (!animatorSet.isStarted) animatorSet.start()
            }

            override fun onViewDetachedFromWindow(view: View) {
                animatorSet.cancel()
            }
        })

        buttonWatchVideo.setDebouncedClickListener {
            val bridge = adBridge
            if (bridge != null) {
                // The second argument is an empty callback, so only onReward acts: it dismisses
                // this dialog and then shows the reward dialog with the fragmentManager passed
                // into bindView.
                bridge.startRewardVideo(
                    requireActivity(),
                    {},
                    onReward = {
                        dismiss()
                        NewUserRedPacketRewardDialog().show(fragmentManager, null)
                    },
                    showLoading = true
                )
            }
        }

    }

    companion object {
        const val initialCount = 0
    }
}
