/*
 * Hands a VIP combo response to the gold activity's exchange adapter on the main thread. The cast
 * throws ClassCastException if the adapter is not an ExchangeVipAdapter.
 */
package app.novel.tasks

import com.jallenia.novel.adapter.ExchangeVipAdapter
import com.jallenia.novel.bean.VipComboBean
import com.jallenia.novel.net.BaseResponse
import com.jallenia.novel.ui.activity.MineGoldActivity

class ExchangeVipListUpdateCoroutine(
    private val activity: MineGoldActivity,
    private val response: BaseResponse<List<VipComboBean>>
) {


    suspend fun invoke() {
        (activity.exchangeAdapter as ExchangeVipAdapter).setList(response.data)
    }
}
