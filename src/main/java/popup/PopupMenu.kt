package popup

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A drop-down menu under [anchor], its content inflated from [layoutId]; subclasses wire the entries in initView (or bind). */
open class PopupMenu(private val anchor: View, private val layoutId: Int) {
    /** Width in dp; 0 wraps the content. */
    var menuWidth = 0

    private val window by lazy {
        val view = LayoutInflater.from(anchor.context).inflate(layoutId, null)
        val width = if (menuWidth > 0) (menuWidth * anchor.resources.displayMetrics.density).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
            initView(view)
        }
    }

    open fun initView(view: View) = bind(view)

    open fun bind(holder: View) {}

    val isShowing: Boolean get() = window.isShowing

    fun show() = window.showAsDropDown(anchor)

    fun dismiss() = window.dismiss()

    fun toggle() = if (window.isShowing) dismiss() else show()
}
