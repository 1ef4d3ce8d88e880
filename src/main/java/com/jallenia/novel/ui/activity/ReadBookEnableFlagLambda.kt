/*
 * Marks the reading activity's menu as closed by setting menuClosed to true.
 */
package com.jallenia.novel.ui.activity

class ReadBookEnableFlagLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.menuClosed = true
    }
}
