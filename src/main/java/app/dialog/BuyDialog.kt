/*
 * Wraps a styled dialog built from the buy layout and connects its close, cancel and buy views to
 * callbacks the caller assigns. Callers show and hide it through mDialog.
 */
package app.dialog

import android.widget.ImageView
import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.dialog.base.CustomStyleDialog

class BuyDialog(context: BaseActivity<*>) {

    private var ui = CustomStyleDialog(context, R.style.Dialog)
    val mDialog: CustomStyleDialog get() = ui

    private var close: ImageView? = null
    private var cancel: ShapeTextView? = null
    private var buy: ShapeTextView? = null

    /**
     * This is lateinit, so it must be assigned before the buy view is tapped, or reading it
     * throws.
     */
    lateinit var buyBookListener: () -> Unit
    var dismissListener: (() -> Unit)? = null
    var payListener: (()->Unit)?=null

    init {
        ui.setContentLayout(R.layout.view_pop_buy)
        val view = ui.getContentView()

        close = view?.findViewById(R.id.close)
        cancel = view?.findViewById(R.id.buy_cancel)
        buy = view?.findViewById(R.id.buy)

        // Close and cancel do not dismiss the dialog themselves. They only invoke dismissListener,
        // so if that listener is null a tap leaves the dialog open.
        close?.let {
            ClickHelper.click(2000, it){
                dismissListener?.invoke()
            }
        }
        cancel?.let {
            ClickHelper.click(2000, it){
                dismissListener?.invoke()
            }
        }
        buy?.let {
            ClickHelper.click(2000, it){
                // Only the buy path dismisses the dialog here, and it does so before
                // buyBookListener runs.
                ui.dismiss()
                buyBookListener()
            }
        }
    }
}
