/*
 * Dialog anchored to the bottom of the window. It sets its own bottom layout, slides in with the
 * bottom-to-top animation and sets its width to the screen width during construction. The window
 * calls are skipped if there is no window.
 */
package com.jallenia.novel.view.weight.dialog.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.jallenia.novel.R
import screen.screenWidth

class BottomDialog(context: Context, @StyleRes themeResId: Int) : BaseDialog(context, themeResId) {
    //根布局
    private val rootLayout by lazy { findViewById<ViewGroup>(R.id.root_layout) }

    init {
        setContentView(R.layout.layout_bottom_dialog)
        window?.setWindowAnimations(R.style.BottomToTopAnim)
        window?.setGravity(Gravity.BOTTOM)
        setWidth(screenWidth())
    }
}
