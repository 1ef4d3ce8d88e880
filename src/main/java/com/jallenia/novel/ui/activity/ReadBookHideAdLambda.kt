/*
 * Closes the reading menu via setMenuVisible(false), the same effect as ReadBookDisableAdLambda.
 */
package com.jallenia.novel.ui.activity

class ReadBookHideAdLambda(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.setMenuVisible(false)
    }
}
