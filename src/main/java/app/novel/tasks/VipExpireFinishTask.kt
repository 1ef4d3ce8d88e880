/*
 * Closes the VIP purchase activity once the expiry refresh completes.
 */
package app.novel.tasks

import com.jallenia.novel.ui.activity.BuyVipActivity

class VipExpireFinishTask(private val activity: BuyVipActivity) {

    fun run() {
        activity.finish()
    }
}
