/*
 * BaseQuickAdapter for RewardHistoryModel rows, passing layout id 0 to the base class. convert
 * takes a different branch for the row at layoutPosition 0 than for every later row; items come in
 * through the base adapter's data.
 */
package com.jallenia.startover_lib.redpacket

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel

class RewardHistoryAdapter : BaseQuickAdapter<RewardHistoryModel, BaseViewHolder>(0){

    init {
        throw NullPointerException()
    }

    override fun convert(holder: BaseViewHolder, item: RewardHistoryModel) {
        if (holder.layoutPosition == 0) {
            throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
        } else {
            throw UninitializedPropertyAccessException("lateinit property config has not been initialized")
        }
    }
}
