/*
 * Refreshes the immersion bar, then starts BuyVipActivity from the reading activity.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent

class ReadBookOpenVipLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.initImmersionBar()
        val intent = Intent(activity, BuyVipActivity::class.java)
        activity.startActivity(intent)
    }
}
