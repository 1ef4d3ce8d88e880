package com.jallenia.novel.view.weight.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import app.config.DialogOptions
import com.jallenia.novel.R

/**
 * Dialog base of [BottomDialog] and [CustomStyleDialog]: keeps the content view that callers set
 * (setContentView) or put into the R.id.container frame (setContentLayout), for getContentView.
 */
open class BaseDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    private var contentView: View? = null

    override fun setContentView(@LayoutRes layoutResID: Int) {
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        contentView = view
        super.setContentView(view)
    }

    fun setContentLayout(@LayoutRes layoutRes: Int) {
        val container = findViewById<ViewGroup>(R.id.container) ?: return setContentView(layoutRes)
        container.removeAllViews()
        contentView = LayoutInflater.from(context).inflate(layoutRes, container, false)
        container.addView(contentView)
    }

    fun getContentView(): View? = contentView

    fun setWidth(width: Int) {
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun applyOptions(options: DialogOptions) {
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
    }
}
