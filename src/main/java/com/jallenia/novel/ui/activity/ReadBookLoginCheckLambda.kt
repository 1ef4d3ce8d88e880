/*
 * Only calls initImmersionBar on the reading activity, identical to ReadBookInitLambda.
 */
package com.jallenia.novel.ui.activity

class ReadBookLoginCheckLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.initImmersionBar()
    }
}
