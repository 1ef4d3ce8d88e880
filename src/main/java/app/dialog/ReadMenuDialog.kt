/*
 * Builds the reading-screen bottom menu. The constructor inflates the layout, looks up its views
 * and wires click handlers that report back through ReadMenuListener. Every wired handler calls
 * onMenuDismiss, then dismisses the dialog, then fires the item's own callback, so listeners
 * always get the dismiss notice before the action. The listener is read at click time, so it can
 * be assigned after construction.
 */
package app.dialog

import android.widget.TextView
import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.view.weight.dialog.base.BottomDialog
import com.makeramen.roundedimageview.RoundedImageView

class ReadMenuDialog(context: ReadBookActivity) {
    /**
     * Callbacks the host implements. Each item handler calls onMenuDismiss and at most one of the
     * other callbacks.
     */
    interface ReadMenuListener {
        fun onEditBook()
        fun onMenuDismiss()
        fun onOpenBrightness()
        fun onOpenChapters()
        fun onOpenFont()
        fun onOpenSettings()
        fun onOpenShare()
    }

    lateinit var mDialog: BottomDialog
    /**
     * Safe calls mean a null listener still lets the menu close but sends no callbacks.
     */
    var listener: ReadMenuListener? = null
    var titleView: TextView? = null
    var coverImage: RoundedImageView? = null
    var chapterView: TextView? = null
    var brightnessView: TextView? = null
    var fontView: TextView? = null
    var spacingView: TextView? = null
    var nightModeView: TextView? = null
    var catalogView: TextView? = null
    var shareView: TextView? = null
    var closeButton: ShapeTextView? = null

    init {
        mDialog = BottomDialog(context, 2131559206)

        mDialog.setContentView(2131427513)
        val view = mDialog.getContentView()
        titleView = view?.findViewById<TextView>(R.id.tv_title_book)
        coverImage = view?.findViewById<RoundedImageView>(R.id.iv_cover_book)
        chapterView = view?.findViewById<TextView>(R.id.tv_chapter_read_menu)
        brightnessView = view?.findViewById<TextView>(R.id.tv_brightness)
        fontView = view?.findViewById<TextView>(R.id.tv_zitizhuanhuan)
        spacingView = view?.findViewById<TextView>(R.id.tv_jianjv)
        nightModeView = view?.findViewById<TextView>(R.id.tv_model)
        catalogView = view?.findViewById<TextView>(R.id.tv_mulu)
        shareView = view?.findViewById<TextView>(R.id.tv_share)
        closeButton = view?.findViewById<ShapeTextView>(R.id.tv_close)

        // The callback each view fires is set only here: fontView leads to onEditBook, spacingView
        // to onOpenShare, nightModeView to onOpenBrightness, catalogView to onOpenFont, shareView
        // to onOpenChapters, and closeButton to onOpenSettings.
        fontView?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
                listener?.onEditBook()
            })
        }
        spacingView?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
                listener?.onOpenShare()
            })
        }
        nightModeView?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
                listener?.onOpenBrightness()
            })
        }
        catalogView?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
                listener?.onOpenFont()
            })
        }
        shareView?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
                listener?.onOpenChapters()
            })
        }
        // The title only closes the menu; it reports onMenuDismiss and fires no further callback.
        titleView?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
            })
        }
        closeButton?.let {
            ClickHelper.setOnThrottledClick(2000, it, { v ->
                listener?.onMenuDismiss()
                mDialog.dismiss()
                listener?.onOpenSettings()
            })
        }
        // The dialog is marked non-cancelable, which leaves the handlers above as the ways this
        // class closes the menu.
        mDialog.setCancelable(false)
    }
}
