/*
 * Click handler for the plus button of a gift's quantity stepper: it raises the adapter's shared
 * quantity by one with no upper bound, shows it in the holder's text field and posts a
 * RewardAmountEvent with the new total.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.bean.GiftItem
import com.jallenia.novel.event.RewardAmountEvent
import org.greenrobot.eventbus.EventBus

class RewardIncrementClick(
    private val adapter: RewardItemAdapter,
    private val holder: RewardItemAdapter.RewardItemHolder,
    private val item: GiftItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.quantity += 1
        holder.binding.tvQuantity.setText(
            adapter.quantity.toString()
        )
        // is_point 1 selects points as the unit cost, otherwise price; e.g. points 20 at quantity
        // 2 rises to quantity 3 and posts 60.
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
