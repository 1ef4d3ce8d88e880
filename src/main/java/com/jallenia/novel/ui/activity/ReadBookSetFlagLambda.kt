/*
 * Sets menuClosed to true, the same effect as ReadBookEnableFlagLambda.
 */
package com.jallenia.novel.ui.activity

class ReadBookSetFlagLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.menuClosed = true
    }
}
