/*
 * A DialogFragment base class that shows a full-screen, transparent, top-anchored dialog and
 * passes the inflated layout to subclasses through bindView. The layout comes from layoutId, which
 * a subclass sets before the view is created, or else from the ID_LAYOUT_SAVE_KEY argument.
 * onCreateView inflates it, onStart resizes the window, and onViewCreated styles the status bar
 * before calling bindView. Both dismiss and show(manager, tag) use the state-loss variants, so
 * both can run after state is saved. Back presses and outside taps dismiss the dialog only when
 * isCancelable is true.
 */
package com.jallenia.novel.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jallenia.novel.R
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Field

open class QQClearDialog : DialogFragment() {

    companion object {
        private const val ID_LAYOUT_SAVE_KEY = "ID_LAYOUT_SAVE_KEY"
    }

    /**
     * Zero means no layout has been chosen yet, so onCreateView falls back to the argument; if the
     * value is still zero, nothing is inflated.
     */
    protected var layoutId: Int = 0
    private var rootView: View? = null
    /**
     * Fixed at true, so onStart always applies the input-method window animation.
     */
    private val animated = true

    /**
     * Routes to the state-loss path, so a dismiss after onSaveInstanceState does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.BaseDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps follow the same cancelable flag as the back key below.
        dialog.setCanceledOnTouchOutside(isCancelable)
        // Consumes back only when cancelable; returning false leaves the key to the dialog's
        // default handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable) {
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            if (layoutId == 0) {
                // A layoutId set by a subclass wins, and a missing bundle keeps the value at zero.
                layoutId = arguments?.getInt(ID_LAYOUT_SAVE_KEY, 0) ?: layoutId
            }
            if (layoutId != 0) {
                rootView = inflater.inflate(layoutId, container, false)
            }
        }
        // A null return means no view, so onViewCreated and bindView are then not called.
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        if (window != null) {
            // Zero padding and a transparent background let the layout reach the window edges with
            // no default frame.
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
            val lp: WindowManager.LayoutParams = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.TOP
            lp.windowAnimations =
                if (animated) android.R.style.Animation_InputMethod else -1
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets a transparent status bar with dark icons, so the dialog's layout shows beneath it.
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        val color: Int =
            ContextCompat.getColor(requireActivity(), android.R.color.transparent)
        immersionBar.statusBarColorInt(color)
        immersionBar.init()
        // Runs only when onCreateView returned a view, so rootView is non-null here.
        bindView(rootView!!, parentFragmentManager)
    }

    /** Subclasses bind their views here, once the layout is inflated. */
    open fun bindView(v: View, fragmentManager: FragmentManager) {
    }

    /**
     * Commits with state loss allowed, so showing after onSaveInstanceState does not throw; the
     * commit is asynchronous, so the dialog is not attached yet when this returns.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Reset DialogFragment's private show state via reflection so the add below is treated as a fresh show
        try {
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            // A missing or inaccessible field only prints a trace; the add below still runs.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.setAccessible(true)
            shownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft : FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Both flags must be set before this commit, because the add is what attaches and shows
        // the dialog.
        ft.commitAllowingStateLoss()
    }

    /**
     * Left on the library path, so this call is not made tolerant of state loss.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, tag)
    }
}
