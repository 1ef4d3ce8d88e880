/*
 * Requests the ad-free price for the activity's book and, on a 200 reply, copies the pay status
 * and price onto the activity; errors are swallowed by runCatching.
 */
package app.novel.tasks

import com.jallenia.novel.net.getApi
import com.jallenia.novel.ui.activity.NovelDetailActivity

class AdFreePriceLoader(
	private val activity: NovelDetailActivity,
	private val token: String?,
){
	suspend fun load() {
		runCatching {
			val callHashMap  = HashMap<String, String>().apply {
				this["bookId"] = activity.bookId.toString()

				if (!token.isNullOrEmpty()) {
					this["token"] = token
				}
			}
			getApi().getBookAdFreePrice(callHashMap)
		}.onSuccess { getAdFreePriceApiResult ->
			if (getAdFreePriceApiResult.code == 200) {
				activity.payStatus = getAdFreePriceApiResult.data!!.pay_status
				activity.pendingText = getAdFreePriceApiResult.data!!.price
			}
		}
	}
}
