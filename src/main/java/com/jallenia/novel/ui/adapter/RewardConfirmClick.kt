/*
 * Click handler that selects a gift item on a reward page. It resets the shared quantity to 1,
 * posts a RefreshItemsEvent with the page index and position, marks this position selected and
 * redraws the grid, then posts a RewardAmountEvent with the total cost.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.bean.GiftItem
import com.jallenia.novel.event.RefreshItemsEvent
import com.jallenia.novel.event.RewardAmountEvent
import org.greenrobot.eventbus.EventBus

class RewardConfirmClick(
    private val adapter: RewardItemAdapter,
    private val position: Int,
    private val item: GiftItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.quantity = 1
        EventBus.getDefault().post(RefreshItemsEvent(adapter.pageIndex, position))
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        // is_point 1 uses points as the unit cost, otherwise price; quantity was just reset, so
        // the total is one unit, e.g. points 50 gives 50.
        if (item.is_point == 1) {
            EventBus.getDefault().post(
                RewardAmountEvent(
                    item.name,
                    item.points * adapter.quantity,
                    item.is_point,
                    item.id,
                    adapter.quantity
                )
            )
        } else {
            EventBus.getDefault().post(
                RewardAmountEvent(
                    item.name,
                    item.price * adapter.quantity,
                    item.is_point,
                    item.id,
                    adapter.quantity
                )
            )
        }
    }
}
