/*
 * Binds daily reward tasks: title, description, coin reward, and a button whose color and text
 * follow the status. When a task asks for a countdown, it creates an Interval and gives it a tick
 * action and a finish action; these receive the button, the title view, this adapter and the
 * item's position. The timer is tied to the fragment's view lifecycle. The button's tag records
 * that a timer was started for it.
 */
package com.jallenia.novel.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.allen.library.shape.ShapeButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.bean.DailyTask
import com.jallenia.novel.ui.fragment.RewardFragment

import interval.FunctionObserver
import interval.LifecycleOwnerAction
import interval.Interval
import interval.intervalLaunch

import java.util.concurrent.TimeUnit

import app.ui.lists.TaskCountdownAction
import app.ui.lists.TaskFinishAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.image.ImageUtils

import kotlinx.coroutines.Dispatchers

class TaskAdapter(mutableList: ArrayList<DailyTask>,val rewardFragment: RewardFragment)
    : BaseQuickAdapter<DailyTask, BaseViewHolder>(R.layout.item_task_list, mutableList) {
    override fun convert(holder: BaseViewHolder, item: DailyTask) {
        // Only the task with exactly this text shows its surplus out of 10. For example, surplus 3
        // gives " (3/10)".
        if (item.text == "看小视频赚金币") { // 看视频任务单独显示次数
            holder.setText(R.id.tv_title, item.text + " (${item.surplus}/10)")
        } else {
            holder.setText(R.id.tv_title, item.text)
        }
        holder.setText(R.id.tv_task_desc, item.desc)
        holder.setText(R.id.tv_reward, item.point + "金币")
        val btnTask = holder.itemView.findViewById<ShapeButton>(R.id.btn_task)
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        // point is a string, so only exactly "0" hides the reward row.
        if (item.point == "0") {
            holder.itemView.findViewById<View>(R.id.ll_reward).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.ll_reward).visibility = View.VISIBLE
        }
        // Status 1 keeps this text; status 2 and all others overwrite it below.
        btnTask.setText(item.button)

            //判断是否需要进行倒计时
        if (item.startDownCount && btnTask.tag == null) {
            // indexOf returns the first equal element's position, or -1 if the item is not in
            // data. The finish action receives the value captured here.
            val itemPosition = data.indexOf(item)
            //新建一个倒计时
            val interval = Interval(0L, TimeUnit.SECONDS, 5L)
            // 跟随 Fragment 视图生命周期，在 ON_DESTROY 时处理
            rewardFragment.viewLifecycleOwnerLiveData.observe(
                rewardFragment, FunctionObserver(LifecycleOwnerAction(Lifecycle.Event.ON_DESTROY, interval)))
            interval.tickActions.add(TaskCountdownAction(btnTask, this))
            interval.endActions.add(TaskFinishAction(tvTitle, this, itemPosition, btnTask))
            // 尚未启动时启动计时
            if (interval.state != 1) {
                interval.state = 1
                interval.tick = interval.initialDelay
                // Converting 0 gives 0 ms, so no extra delay is passed to intervalLaunch.
                val delayMillis = interval.unit.toMillis(0L)
                // The timer coroutine runs on Dispatchers.Main.
                val scope = CoroutineScope(Dispatchers.Main)
                interval.scope = scope
                scope.launch { intervalLaunch(interval, delayMillis) }
            }
            btnTask.tag = "load"
        }
        // Each branch fills the button with a solid color and the corner radius ImageUtils.dpToPx
        // returns for 18. If shapeBuilder is null, only the text and its color change.
        when (item.status) {
            1 -> {
                btnTask.shapeBuilder?.apply {
                    setShapeSolidColor(Color.parseColor("#FFE60F"))
                    setShapeCornersRadius(ImageUtils.dpToPx(18, holder.itemView.context).toFloat())
                    into(btnTask)
                }
                btnTask.setTextColor(Color.parseColor("#000000"))
            }

            2 -> {
                btnTask.shapeBuilder?.apply {
                    setShapeSolidColor(Color.parseColor("#FEFCD4"))
                    setShapeCornersRadius(ImageUtils.dpToPx(18, holder.itemView.context).toFloat())
                    into(btnTask)
                }
                btnTask.setTextColor(Color.parseColor("#FF5C14"))
                btnTask.setText("可领取")
            }

            else -> {
                btnTask.shapeBuilder?.apply {
                    setShapeSolidColor(Color.parseColor("#D0D8DA"))
                    setShapeCornersRadius(ImageUtils.dpToPx(18, holder.itemView.context).toFloat())
                    into(btnTask)
                }
                btnTask.setTextColor(Color.parseColor("#FFFFFF"))
                btnTask.setText("已完成")
            }

        }
    }}
