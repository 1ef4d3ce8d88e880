/*
 * A full-screen, top-aligned DialogFragment base whose content comes from a layout id, given
 * either to the constructor or stored in arguments under ID_LAYOUT_SAVE_KEY. onCreateView inflates
 * that layout. onViewCreated sets up the status bar and then passes the root view to setViewData,
 * which subclasses override to bind content. Every show variant sets the public showing flag and
 * both dismiss paths clear it, so subclasses can check whether the dialog should still be visible.
 */
package com.jallenia.novel.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jallenia.novel.R
import com.gyf.immersionbar.ImmersionBar

open class BaseDialog : DialogFragment {
    //layout资源ID
    protected var layoutResId = 0
    //是否启用窗口动画
    protected val animated = true
    //根布局试图
    protected var rootView: View? = null
    //是否显示
    var showing = false

    /**
     * Subclass hook called from onViewCreated after the status bar setup, with the inflated root
     * view; does nothing by default.
     */
    open fun setViewData(view: View) {}

    /**
     * Goes through dismissAllowingStateLoss, so dismissing after the host has saved its state does
     * not throw.
     */
    override fun dismiss() {
        showing = false
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        showing = false
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐藏标题栏
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Handy)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back dismisses through dismiss() and consumes the key only while isCancelable; otherwise
        // it returns false and the dialog handles the key itself.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if ((keyCode == KeyEvent.KEYCODE_BACK
                        && isCancelable)
            ) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view from the base implementation takes precedence; the layout id is used only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            var rid = layoutResId
            // 0 means the constructor gave no id, so the arguments value fills it; if that is also
            // 0, nothing is inflated and null is returned.
            if (0 == rid) {
                val args = arguments
                if (null != args) {
                    rid = args.getInt(ID_LAYOUT_SAVE_KEY, 0)
                    layoutResId = rid
                }
            }
            if (0 != rid) {
                // attachToRoot is false because the fragment attaches the returned view itself.
                rootView = inflater.inflate(rid, container, false)
            }
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (null != window) {
            //取消内边距，平行窗口全屏显示
            val decorView = window.decorView
            // Zero padding on the decor view, together with MATCH_PARENT below, lets the content
            // reach the window edges.
            decorView.setPadding(0, 0, 0, 0)

            //设置屏幕外部的背景颜色
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置属性
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.TOP
            // animated is always true here, so the input-method animation is always applied.
            params.windowAnimations =
                if (animated) android.R.style.Animation_InputMethod
                else -1
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColorInt(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
        immersionBar.init()
        // This callback runs only when onCreateView returned a view, and that view is the one
        // stored in rootView.
        setViewData(rootView!!)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showing = true
        try {
            // Sets the same two private flags as the base show() through reflection, then commits
            // its own transaction. If a field is missing or not accessible, the error is printed
            // and the dialog is still added.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets show run after the host has saved its state without
        // throwing.
        ft.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        showing = true
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        showing = true
        return super.show(transaction, tag)
    }

    constructor()

    /**
     * Stores the layout to inflate. A fragment recreated by the framework goes through the no-arg
     * constructor, so only the arguments can supply the id then.
     */
    constructor(layoutResId: Int) {
        this.layoutResId = layoutResId
    }

    companion object {
        //Bundle中layoutResId的保存key
        const val ID_LAYOUT_SAVE_KEY = "ID_LAYOUT_SAVE_KEY"
    }
}
