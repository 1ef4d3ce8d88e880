/*
 * Drives a seven-day sign-in reward screen whose state all comes from SignUtils: the sign data
 * list and today's entry in it. updateViews repaints the countdown text, the seven day tiles, the
 * progress bar and the remaining-count labels from that data, and both onResume and
 * saveRewardHistory call it, so the screen follows the stored data after each resume or save.
 * saveRewardHistory applies today's reward through SignUtils, appends a RewardHistoryModel and
 * writes the whole history back as JSON through MMKVUtil. A main-looper Handler carries message
 * 110 for the seventh-day case, and onDestroy removes it. finish reports TaskType.RED_PACKET to
 * AppHolder.listener before closing.
 */
package com.jallenia.startover_lib.redpacket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.startover_lib.repository.bean.RedPacketMarqueeModel
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.startover_lib.taskchain.TaskType
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.Calendar
import kotlin.math.min
import unnamed.AppHolder
import unnamed.ClickListener
import unnamed.MessageCallback
import unnamed.SignUtils
import unnamed.TimeProvider

class RedPacketActivity : StartoverBaseActivity() {

    /**
     * Holds today's entry date when that entry is the seventh day; it is set just before message
     * 110 is sent.
     */
    private var expireTime: Long = 0
    /**
     * Bound to the main looper, so messages are handled on the UI thread; MessageCallback is given
     * this activity.
     */
    private val handler = Handler(Looper.getMainLooper(), MessageCallback(this))

    /**
     * Fixed marquee entries, each holding an avatar resource, a display line and a relative-time
     * label; this class never changes the list.
     */
    private val dataList = mutableListOf(
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head01, "下雨不打伞轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head02, "紫苏田螺轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head03, "cf火麒麟轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head04, "怒焰暴龙兽轻松提现了", "9天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head05, "和和气气轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head06, "平安是福轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head07, "猪八戒轻松提现了", "10天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head08, "常住民轻松提现了", "5天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head09, "熬夜冠军轻松提现了", "7天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_head10, "倒霉熊轻松提现了", "8天前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_three01, "抬头45°轻松提现了", "31分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_three02, "西洲轻松提现了", "33分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_three03, "意中人轻松提现了", "47分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_three04, "帅的被人砍轻松提现了", "45分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_four01, "独立日轻松提现了", "16分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_four02, "独立的猫轻松提现了", "24分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_four03, "幸福一辈子轻松提现了", "35分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_four04, "聪慧轻松提现了", "30分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_five01, "体贴温柔轻松提现了", "29分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_five02, "瓜子轻松提现了", "25分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_five03, "定义的风轻松提现了", "54分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_five04, "美腻仙女轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_six01, "一眼万年轻松提现了", "59分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_sex02, "枫叶轻松提现了", "55分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_six03, "冷轻松提现了", "15分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_six04, "金东轻松提现了", "44分钟前"),
        RedPacketMarqueeModel(R.mipmap.icon_redpacket_seven01, "好吃鬼轻松提现了", "12分钟前")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
    }

    /**
     * Refreshes on every return to the foreground, so sign data changed while the screen was
     * hidden is shown.
     */
    override fun onResume() {
        super.onResume()
        updateViews()
    }

    override fun onBackPressed() {
      // With no entry for today, back closes normally and returns, so nothing below runs.
      val todaySignBean = SignUtils.getTodaySignBean(SignUtils.getSignDataList())?:let {
          super.onBackPressed()
          return
      }
        // Uses <=, so a count past the cap also closes; for example, with MAX_COUNT 5, a signCount
        // of 5 or 6 both count as the last item.
        val isLastItem = SignUtils.MAX_COUNT<= todaySignBean.signCount
        if (isLastItem) {
            super.onBackPressed()
            return
        } else {
            SignUtils.getSignDataList().apply {
                val lastModel = SignUtils.getTodaySignBean(this) ?: return@apply
                // A non-zero reward from calculateTodaySignReward marks today as not normal;
                // exactly 0.0 counts as normal.
                val isNotNormal = SignUtils.calculateTodaySignReward(this) != 0.0

                if (isNotNormal && lastModel.signCount < SignUtils.MAX_COUNT) {
                    lastModel.awardSize
                }
            }
            throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
        }
    }


    /**
     * Records today's reward unless today's count equals MAX_COUNT exactly. A zero reward, a count
     * at or above the cap, or a missing today entry still appends a 0.0 entry, and updateViews
     * runs afterwards.
     */
    fun saveRewardHistory() {
        val todaySignBean = SignUtils.getTodaySignBean(SignUtils.getSignDataList())
        // A missing today entry counts as not full, so the method goes on.
        val isFull = todaySignBean?.let {
            it.signCount == SignUtils.MAX_COUNT
        } ?: let {
            false
        }
        if (isFull) return
        // Stays 0.0 unless a non-zero reward is applied below.
        var awardPrice = 0.0

        SignUtils.getSignDataList().apply {
            // Today's entry is read again from this freshly loaded list, so applySignReward gets
            // the same list that holds lastModel.
            val lastModel = SignUtils.getTodaySignBean(this) ?: return@apply
            var todaySignReward = SignUtils.calculateTodaySignReward(this)
            val isNormal = todaySignReward == 0.0
            if (isNormal) {
                awardPrice = 0.0
            } else {
                // The reward is applied and recorded only while the count is below MAX_COUNT.
                if (lastModel.signCount < SignUtils.MAX_COUNT) {
                    SignUtils.applySignReward(todaySignReward, lastModel, this)
                    for (item in this) {
                        item.awardSize
                    }
                    awardPrice = todaySignReward
                }
            }
        }
        // A null stored history starts a new empty list.
        val list = SignUtils.getSignRewardHistoryList() ?: let {
            ArrayList<RewardHistoryModel>()
        }
        // Both branches append the same kind of entry; the empty case only differs in building the
        // model first.
        if (list.isEmpty()) {
            // BigDecimal(double) takes the exact binary value, and rounding mode 3 is ROUND_FLOOR,
            // so 1.239 gives 1.23 and -1.231 gives -1.24.
            val model = RewardHistoryModel(TimeProvider.currentTime(), BigDecimal(awardPrice).setScale(2, 3).toDouble())
            list.add(model)
        } else {
            list.add(
                RewardHistoryModel(TimeProvider.currentTime(), BigDecimal(awardPrice).setScale(2, 3).toDouble())
            )
        }
        // Writes the entire list, old entries plus the new one, as one JSON array under this key,
        // replacing the previous value.
        MMKVUtil.save("SAVE_SIGN_REWARD_HISTORY_KEY", Gson().toJson(list))
        updateViews()
    }

    /**
     * The task is reported before super.finish, so every path that finishes the activity,
     * including a back press that reaches super.onBackPressed, notifies the listener.
     */
    override fun finish() {
        AppHolder.listener.onTaskFinish(TaskType.RED_PACKET)
        super.finish()
    }

    /**
     * Repaints from SignUtils data; each findViewById result is null-checked, so a view missing
     * from the layout is skipped.
     */
    fun updateViews() {
        val lastSignBean = SignUtils.getTodaySignBean(SignUtils.getSignDataList())
        lastSignBean?.apply {
            // The seventh day hands off to the handler; days before it show 7 - indexDate days
            // left, e.g. indexDate 3 gives 4.
            if (indexDate == 7) {
                expireTime = date
                handler.sendEmptyMessage(110)
            } else {
                findViewById<TextView>(R.id.tv_time)?.text = "${7 - indexDate}天后现金失效"
            }
        } ?: let {
            // No entry for today means the sign-in window has passed, and this text replaces the
            // countdown.
            findViewById<TextView>(R.id.tv_time)?.text = "签到时间已过期"
        }

        SignUtils.getSignDataList().let {
            it.forEach {
                // Signed days get the selected state, the selected icon and the signed label.
                // Unsigned days only lose the selected state and keep their current icon and text.
                // An indexDate outside 1 to 7 matches no branch.
                if (it.isSign) {
                    when (it.indexDate) {
                        1 -> {
                            findViewById<View>(R.id.fl_select_day_1)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_1)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_1)?.text = "已签"
                        }
                        2 -> {
                            findViewById<View>(R.id.fl_select_day_2)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_2)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_2)?.text = "已签"
                        }

                        3 -> {
                            findViewById<View>(R.id.fl_select_day_3)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_3)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_3)?.text = "已签"
                        }

                        4 -> {
                            findViewById<View>(R.id.fl_select_day_4)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_4)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_4)?.text = "已签"
                        }

                        5 -> {
                            findViewById<View>(R.id.fl_select_day_5)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_5)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_5)?.text = "已签"
                        }

                        6 -> {
                            findViewById<View>(R.id.fl_select_day_6)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_6)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_6)?.text = "已签"
                        }

                        7 -> {
                            findViewById<View>(R.id.fl_select_day_7)?.isSelected = true
                            findViewById<ImageView>(R.id.iv_select_day_7)?.setImageResource(R.mipmap.icon_sign_day_selected)
                            findViewById<TextView>(R.id.tv_select_day_7)?.text = "已签"
                        }
                    }
                } else {
                    when (it.indexDate) {
                        1 -> {
                            findViewById<View>(R.id.fl_select_day_1)?.isSelected = false
                        }
                        2 -> {
                            findViewById<View>(R.id.fl_select_day_2)?.isSelected = false
                        }

                        3 -> {
                            findViewById<View>(R.id.fl_select_day_3)?.isSelected = false
                        }

                        4 -> {
                            findViewById<View>(R.id.fl_select_day_4)?.isSelected = false
                        }

                        5 -> {
                            findViewById<View>(R.id.fl_select_day_5)?.isSelected = false
                        }

                        6 -> {
                            findViewById<View>(R.id.fl_select_day_6)?.isSelected = false
                        }

                        7 -> {
                            findViewById<View>(R.id.fl_select_day_7)?.isSelected = false
                        }
                    }
                }
                // clear() drops every field, including milliseconds, before the date is set at
                // 0:00:00, so todayCalender is the start of the current day.
                val calender = Calendar.getInstance()
                val todayCalender = Calendar.getInstance().apply {
                    clear()
                    set(calender[Calendar.YEAR], calender[Calendar.MONTH], calender[Calendar.DATE], 0, 0, 0)
                }
                // True when the entry's date falls before today's start.
                val isOverDate = it.date < todayCalender.time.time
                val isNotSign = it.isSign.not()
                // True only for the entry with indexDate 7.
                val isTomorrow = it.indexDate == 7

                val rootView = findViewById<View>(R.id.fl_select_day_7)
                rootView?.let {
                    throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
                }
            }
        }

        // The bar gets the progress through toInt(), and the shortfall text shows THRESHOLD minus
        // that progress, formatted by toSignAwardInt.
        val calculateProgress = SignUtils.calculateProgress()
        findViewById<ProgressBar>(R.id.pb_progress)?.let {
            it.progress = calculateProgress.toInt()
        }
        findViewById<TextView>(R.id.tv_lack_cash)?.text = "仅差${SignUtils.toSignAwardInt(SignUtils.THRESHOLD - calculateProgress)}即可提现！"
        SignUtils.getTodaySignBean(SignUtils.getSignDataList())?.let {
            // min caps signCount at MAX_COUNT, so the test below equals signCount < MAX_COUNT;
            // with MAX_COUNT 5 and signCount 2 the label reads ×3.
            val remainDays = min(it.signCount, SignUtils.MAX_COUNT)
            if (remainDays < SignUtils.MAX_COUNT) {
                findViewById<TextView>(R.id.tv_remain_times)?.apply {
                    text = "×${SignUtils.MAX_COUNT - it.signCount}"
                }
            } else {
                // At or past the cap, the count labels become INVISIBLE, which keeps their space,
                // and this view is shown and given ClickListener with code 9.
                findViewById<View>(R.id.iv_expose_vedio)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<View>(R.id.tv_remain_days)?.apply {
                    visibility = View.INVISIBLE
                }
                findViewById<View>(R.id.tv_remain_times)?.apply {
                    visibility = View.INVISIBLE
                }
                findViewById<View>(R.id.iv_expose_vedio)?.apply {
                    setOnClickListener(ClickListener(this@RedPacketActivity, 9))
                }
            }
        }
        findViewById<TextView>(R.id.tv_withdraw_amount)?.text = "${SignUtils.toSignAwardInt(SignUtils.calculateProgress())}"
        val rewardHistory = SignUtils.getSignRewardHistoryList()
        throw UninitializedPropertyAccessException("lateinit property mAdapter has not been initialized")
    }

    override fun onDestroy() {
        // Drops any pending message 110, so the handler, which holds this activity through
        // MessageCallback, does not run it after destruction.
        handler.removeMessages(110)
        super.onDestroy()
    }

    companion object {
        const val baseIndex = 0
    }

}
