/*
 * Loads the VIP package list and, on the main thread, fills the activity's list and adapter. It
 * then preselects the first package and shows that package's title, price and original-price
 * state. A non-200 reply shows the server message or a fixed error text, and a failed request
 * shows a network toast.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.BuyVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuyVipComboCoroutine(private val activity: BuyVipActivity) {
    // 获取会员套餐列表数据
    suspend operator fun invoke() {
        kotlin.runCatching {
            val params = HashMap<String, String>()
            getApi().vipList(params)
        }.onSuccess {
            withContext(Dispatchers.Main) {
                if (it.code == 200) {
                    // addAll appends, so entries from an earlier call stay in vipComboList.
                    activity.vipComboList.addAll(it.data)
                    // The adapter gets its own copy of the response list, separate from
                    // vipComboList.
                    activity.vipComboAdapter.setList(ArrayList(it.data))
                    // Guards the index-0 reads below, which would throw on an empty list.
                    if (it.data.isNotEmpty()) {
                    activity.vipComboAdapter.selectItem(0)
                    //默认选中第一栏
                    activity.dataBinding.tvOpenVip.text="${activity.vipComboList[0].title} ${activity.vipComboList[0].price}"
                    //判断第一栏
                    activity.showOriginalPrice(activity.vipComboList[0].id, activity.vipComboList[0].fake_price)
                    }

                } else if (!it.msg.isNullOrEmpty()) {
                    activity.showToast(it.msg)
                } else {
                    activity.showToast("请求服务器异常")
                }
            }
        }.onFailure {
            // This is reached only when the request itself throws. Exceptions inside the onSuccess
            // block are not routed here.
            withContext(Dispatchers.Main) {
                activity.showToast("请求失败，请检查网络")
            }

        }
    }
}
