/*
 * On each layout pass, treats the screen height below the window's visible frame as the keyboard.
 * The label is raised by that amount only once per showing, but it is reset on every pass while
 * the keyboard is hidden.
 */
package ui.dialog

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

// 键盘可见性监听器
class KeyboardVisibilityListener(val tipView: TextView, val anchorView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    val visibleFrame = Rect()
    var keyboardShown = false // 标记键盘是否已显示

    override fun onGlobalLayout() {
        // 获取可见区域，判断键盘是否显示
        anchorView.getWindowVisibleDisplayFrame(visibleFrame);
        val screenHeight: Int = Resources.getSystem().getDisplayMetrics().heightPixels;
        val keyboardHeight: Int = screenHeight - visibleFrame.bottom;

        // The threshold is 15% of the screen. On a 2000 px screen, a 600 px gap counts as the
        // keyboard (600 > 300), but a 100 px bar does not.
        if (keyboardHeight > screenHeight * 0.15) {
            // 键盘可见
            if (!keyboardShown) {
                keyboardShown = true;
                DialogUtils.setTipBottomMargin(true, tipView, keyboardHeight);
            }
        } else {
            // 键盘隐藏
            keyboardShown = false;
            DialogUtils.setTipBottomMargin(false, tipView, keyboardHeight);
        }
    }
}
