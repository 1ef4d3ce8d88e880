/*
 * Centered dialog with a zoom animation whose fixed shell layout holds a container. Callers pass
 * layout resources to addLayout, which inflates each one into that container and appends it, so
 * repeated calls stack views in call order.
 */
package com.jallenia.novel.view.weight.dialog.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.jallenia.novel.R

class CustomStyleDialog(context: Context, @StyleRes themeResId: Int) :
    BaseDialog(context, themeResId) {
    private val container by lazy { findViewById<ViewGroup>(R.id.container) }

    init {
        setContentView(R.layout.layout_custom_style_dialog)
        window?.setWindowAnimations(R.style.ZoomAnim)
        window?.setGravity(Gravity.CENTER)
    }

    fun addLayout(@LayoutRes layoutRes: Int) {
        // Inflating with the container as parent and attach false keeps the layout's params, and
        // addView then attaches the view.
        val view =
            LayoutInflater.from(context).inflate(layoutRes, container, false)
        container?.addView(view)
    }
}
