/*
 * Bottom sheet that shows a book's cover, title and price label, plus an agreement line whose
 * bracketed part is coloured and clickable. init looks up the views and attaches WebLinkSpan,
 * OpenNovelClick, ActionClick and DismissClick, each built with this wrapper. showBook then stores
 * the book fields, fills the views and shows the sheet, so it is the step that makes the dialog
 * visible.
 */
package app.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageUtils
import app.ui2.ClickHelper
import com.allen.library.shape.ShapeLinearLayout
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.dialog.base.BottomDialog
import com.makeramen.roundedimageview.RoundedImageView

class PrivacyDialog(private val context: BaseActivity<*>) {

    var confirmListener: (() -> Unit)? = null
    /**
     * These are set only by showBook and stay empty strings until it runs.
     */
    var bookCover = ""
    var bookAuthor = ""
    var bookName = ""
    var bookIntro = ""

    /**
     * 创建Dialog
     */
    private var ui: BottomDialog = BottomDialog(context, R.style.Dialog)
    val mDialog: BottomDialog get() = ui

    private var close: ImageView? = null
    private var name: TextView? = null
    private var cover: RoundedImageView? = null

    private var confirm: TextView? = null
    private var agreement: TextView? = null
    private var price:TextView? = null
    private var pay:ShapeLinearLayout? = null

    init {
        ui.setContentView(R.layout.view_privacy)

        val view = ui.getContentView()
        close = view?.findViewById(R.id.close)
        name = view?.findViewById(R.id.title)
        cover = view?.findViewById(R.id.cover)
        confirm = view?.findViewById(R.id.open_confirm)
        agreement = view?.findViewById(R.id.agreement)
        price = view?.findViewById(R.id.price)
        pay = view?.findViewById(R.id.pay)

        // Each span runs from the index of 《 to one past 》, so both brackets are included. The
        // colour span and WebLinkSpan cover exactly the same range.
        val str = "开通前请查阅《特权服务协议》"
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ui.context, R.color.color_FF8A1D)),
            str.indexOf("《"),
            str.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            WebLinkSpan(this, ui),
            str.indexOf("《"),
            str.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreement?.text = spannableString
        // Without LinkMovementMethod the TextView does not forward taps to the ClickableSpan, so
        // the link would be coloured but inert.
        agreement?.movementMethod = LinkMovementMethod.getInstance()

        // OpenNovelClick and WebLinkSpan also receive ui, while ActionClick and DismissClick
        // receive only this wrapper.
        confirm?.let { ClickHelper.click(2000, it, OpenNovelClick(this, ui)) }

        pay?.let { ClickHelper.click(2000, it, ActionClick(this)) }

        close?.let { ClickHelper.click(2000, it,DismissClick(this)) }

        ui.setCancelable(false)
    }

    /**
     * The book fields are stored before the views are filled and the sheet shown, so handlers that
     * read them after showing see the current book.
     */
    fun showBook(name: String, cover: String, price:String, author: String, intro: String) {
        this.bookCover = cover
        this.bookAuthor = author
        this.bookName = name
        this.name?.text = name
        this.bookIntro = intro
        this.cover?.let { ImageUtils.loadImagePlaceholder(it, cover, 0, 14) }
        // The price string is inserted after the fixed prefix as given, so the caller supplies it
        // already formatted.
        this.price?.text = "微信支付￥${price}"
        ui.show()
    }

    /**
     * Draws link text in the same colour as the foreground span and with no underline. It takes the
     * context to resolve the colour.
     */
    abstract class NoUnderlineSpan(private val context: Context) : ClickableSpan() {
        /**
         * This replaces ClickableSpan's default drawing, which would otherwise apply the link
         * colour and an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.color_FF8A1D)
            ds.isUnderlineText = false
        }
    }
}
