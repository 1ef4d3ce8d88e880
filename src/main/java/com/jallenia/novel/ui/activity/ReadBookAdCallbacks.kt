package com.jallenia.novel.ui.activity

import toast.ToastUtils2

/** The reader's names for its reward-ad and exit-dialog steps. */
typealias CloseBuyAdReward = ReadBookHideAdLambda
typealias ReadCountAdReward = ReadBookSetFlagLambda
typealias ShowAdReward = ReadBookGrantFreeAdTimeLambda
typealias ReadBookCallback = ReadBookDialogCallback

/** The reward ad that closes the buy panel failed: the panel stays. */
class CloseBuyAdFail(private val activity: ReadBookActivity) : (Int) -> Unit {
    override fun invoke(code: Int) = ToastUtils2.show("视频加载失败，请稍后再试")
}

/** The checkpoint ad failed: reading goes on, as after the ad. */
class ReadCountAdFail(private val activity: ReadBookActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.menuClosed = true
    }
}
