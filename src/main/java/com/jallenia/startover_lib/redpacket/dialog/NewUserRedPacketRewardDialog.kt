/*
 * When bound, credits a reward from the sign-in records, shows the amount and appends it to a
 * stored reward history. SignUtils supplies the sign list, today's entry, the reward calculation
 * and its application. The history is kept in MMKV as Gson JSON under
 * SAVE_SIGN_REWARD_HISTORY_KEY. Close and continue clicks go to listener objects that receive the
 * root view and this dialog.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.novel.dialog.QQClearDialog
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.google.gson.Gson
import java.math.BigDecimal
import unnamed.RewardCloseListener
import unnamed.RewardContinueListener
import unnamed.SignUtils
import unnamed.TimeProvider

class NewUserRedPacketRewardDialog : QQClearDialog() {

    override fun bindView(v: View, fragmentManager: FragmentManager) {
        // 关闭按钮
        v.findViewById<View>(R.id.bt_close_must_any)
            .setOnClickListener(RewardCloseListener(v, this, 4))

        // 获得的金额文本
        val textReward = v.findViewById<TextView>(R.id.text_reward_new_user_red_packet_reward)
        val entries = SignUtils.loadSignList()
        val today = SignUtils.findTodaySign(entries)
        // With no entry for today, or a computed gain of exactly 0.0, nothing is applied, the
        // reward text keeps its layout value and no history is written.
        if (today != null) {
            val gain = SignUtils.calcReward(entries)
            if (gain != 0.0) {
                SignUtils.applyReward(gain, today, entries)
                textReward.text = SignUtils.formatReward(gain)
                // The stored amount is rounded half-up to two places, so a gain of 0.125 is saved
                // as 0.13, while the label uses SignUtils.formatReward instead.
                val history = RewardHistoryModel(
                    TimeProvider.currentTime(),
                    BigDecimal(gain).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                )
                // The new entry is appended to the stored history, serialized by Gson as a JSON array.
                val list: ArrayList<RewardHistoryModel> =
                    (SignUtils.getSignRewardHistoryList() ?: ArrayList<RewardHistoryModel>()).apply { add(history) }
                // The whole list, including the new entry, is serialized and written back under
                // the key, replacing the previous value.
                MMKVUtil.save(
                    "SAVE_SIGN_REWARD_HISTORY_KEY", Gson().toJson(
                        list
                    )
                )
            }
        }

        // 再赚一次按钮
        v.findViewById<View>(R.id.bt_continue_must_any)
            .setOnClickListener(RewardContinueListener(6, this, v))
    }

    companion object {
        const val initialCount = 0
    }
}
