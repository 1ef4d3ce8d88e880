/*
 * A no-argument action that opens BuyVipActivity from the novel detail screen.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent

class NovelDetailBuyVipAction(private val activity: NovelDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, BuyVipActivity::class.java))
    }
}
