/*
 * Click handler for the minus button of a gift's quantity stepper: it lowers the adapter's shared
 * quantity, shows it in the holder's text field and posts a RewardAmountEvent with the new total.
 */
package com.jallenia.novel.ui.adapter

import android.view.View
import com.jallenia.novel.bean.GiftItem
import com.jallenia.novel.event.RewardAmountEvent
import org.greenrobot.eventbus.EventBus

class RewardDecrementClick(
    private val adapter: RewardItemAdapter,
    private val holder: RewardItemAdapter.RewardItemHolder,
    private val item: GiftItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Quantity never drops below 1: at 1 the decrement is skipped, but the text and the event
        // are still refreshed.
        if (adapter.quantity >= 2) {
            adapter.quantity -= 1
        }
        holder.binding.tvQuantity.setText(
            adapter.quantity.toString()
        )
        // Total is unit cost times quantity, e.g. price 10 at quantity 3 drops to quantity 2 and
        // posts 20.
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
