/*
 * ViewPager whose swipe paging is controlled by one flag. While canScroll is false, both touch
 * hooks return false, so the pager neither intercepts nor handles touches, and those events go
 * elsewhere.
 */
package com.jallenia.novel.view.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Starts false, so swiping stays off until setCanScrollFlag or a Java caller changes this
     * field.
     */
    @JvmField
    var canScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (canScroll) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    fun setCanScrollFlag(canScroll: Boolean) {
        this.canScroll = canScroll
    }
}
