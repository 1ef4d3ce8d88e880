/*
 * Shows a bottom sheet that offers a whole book for purchase. The constructor inflates
 * view_buy_book once and wires its close and buy buttons through ClickHelper; show fills in the
 * book's fields, then displays the same dialog. A buy tap first runs onPayClick, then
 * ReadBookTokenLambda for the activity.
 */
package dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.ClickHelper
import com.bumptech.glide.Glide
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadBookTokenLambda
import com.jallenia.novel.view.weight.dialog.base.BottomDialog

/** Offers the whole book for sale (bookCity/buyBook); the purchase needs a login. */
class BuyBookDialog(private val activity: ReadBookActivity) {
    val mDialog = BottomDialog(activity, R.style.Dialog)
    /** Runs when the buy button is tapped, before the purchase starts. */
    var onPayClick: (() -> Unit)? = null

    init {
        mDialog.setContentView(R.layout.view_buy_book)
        mDialog.getContentView()?.let { view ->
            ClickHelper.click(2000, view.findViewById<View>(R.id.close)) { mDialog.dismiss() }
            ClickHelper.click(2000, view.findViewById<View>(R.id.buy)) {
                // onPayClick is read at tap time, so assigning it after construction still takes
                // effect.
                onPayClick?.invoke()
                ReadBookTokenLambda(activity).invoke()
            }
        }
    }

    fun show(name: String, cover: String, price: String, author: String, brief: String) {
        // If the content view is null, no field is filled in, but the dialog is still shown.
        mDialog.getContentView()?.let { view ->
            view.findViewById<TextView>(R.id.tv_name).text = "《$name》"
            view.findViewById<TextView>(R.id.tv_author).text = author
            view.findViewById<TextView>(R.id.tv_price).text = price
            view.findViewById<TextView>(R.id.tv_brief).text = brief
            // Glide loads the cover string asynchronously, so the image may appear after the
            // dialog does.
            Glide.with(activity).load(cover).into(view.findViewById<ImageView>(R.id.iv_cover))
        }
        mDialog.show()
    }
}
