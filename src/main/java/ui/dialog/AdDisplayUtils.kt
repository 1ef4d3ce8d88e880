package ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** Screen measures of the ad layer (system bar heights from the framework's dimens) and view detaching. */
object AdDisplayUtils {
    val density: Float get() = Resources.getSystem().displayMetrics.density

    fun getStatusBarHeight(context: Context) = systemDimen(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context) = systemDimen(context, "navigation_bar_height")

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
