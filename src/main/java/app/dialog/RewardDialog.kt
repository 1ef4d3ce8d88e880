/*
 * Non-cancelable bottom sheet that pages reward items through a ViewPager2 backed by
 * RewardPageAdapter, with an action button that calls actionListener. The selected item lives in
 * the adapter's selectedPage, and selectPage changes it and redraws what changed. resetState is
 * the shared closing path behind close, dismiss and the close view. It hides the sheet, moves the
 * selection, hides the text views and restores the action button's colours.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.ui2.ClickHelper
import com.allen.library.shape.ShapeTextView
import com.jallenia.novel.R
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.adapter.RewardPageAdapter
import com.jallenia.novel.view.weight.dialog.base.BottomDialog

class RewardDialog(private val context: ReadBookActivity) {

    /**
     * This is public and lazy, but init reads it when it sets the pager adapter, so it exists from
     * construction on.
     */
    val rewardAdapter: Lazy<RewardPageAdapter> = lazy { RewardPageAdapter(context) }

    private val selectedColor by lazy { ContextCompat.getColor(context, R.color.color_FFC821) }
    /**
     * normalColor and textColor resolve the same white. sendTextColor exposes normalColor, and
     * resetState uses textColor.
     */
    private val normalColor by lazy { ContextCompat.getColor(context, R.color.white) }
    private val textColor by lazy { ContextCompat.getColor(context, R.color.white) }
    private val shapeColor by lazy { ContextCompat.getColor(context, R.color.color_FF0C0D35) }
    private var ui = BottomDialog(context, R.style.Dialog)

    private var pager: ViewPager2? = null
    private var action: ShapeTextView? = null
    private var close: ImageView? = null
    private var desc: TextView? = null
    private var content: TextView? = null
    private var hint: TextView? = null
    private var blank: TextView? = null

    lateinit var actionListener: () -> Unit

    // The names the reading screen gives these parts.
    val mDialog get() = ui
    val tvGiftName get() = desc
    val layoutGift get() = content
    val tvGiftPrice get() = hint
    val stvSend get() = action
    val sendTextColor get() = normalColor
    val sendBgColor get() = selectedColor
    fun refreshItems(page: Int) = selectPage(page)
    fun dismiss() = resetState()
    fun close() = resetState()

    init {
        ui.setContentView(R.layout.view_pop_dialog)
        val view = ui.getContentView()

        pager = view?.findViewById(R.id.pager)
        action = view?.findViewById(R.id.action)
        close = view?.findViewById(R.id.reward_close)
        view?.findViewById<TextView>(R.id.back)
        desc = (view?.findViewById<TextView>(R.id.desc))
        content = (view?.findViewById<TextView>(R.id.content))
        hint = (view?.findViewById<TextView>(R.id.hint))
        blank = (view?.findViewById<TextView>(R.id.blank))

        pager?.adapter = rewardAdapter.value

        close?.let {
            ClickHelper.click(2000, it) {
                resetState()
            }
        }

        // actionListener is lateinit and must be set before the action view is tapped. The sheet
        // stays open after that tap.
        action?.let {
            ClickHelper.click(2000, it) {
                actionListener()
            }
        }
        ui.setCancelable(false)
    }

    fun resetState() {
        ui.dismiss()
        // Selecting 0 and then 1 leaves selectedPage at 1. For example, from page 2 the first call
        // redraws items 2 and 0, and the second redraws items 0 and 1.
        selectPage(index = 0)
        selectPage(index = 1)
        desc?.visibility = View.INVISIBLE
        content?.visibility = View.INVISIBLE
        hint?.visibility = View.INVISIBLE
        // The hint is hidden and its text cleared, so stale text does not return when it is made
        // visible again.
        hint?.text = ""
        action?.setTextColor(textColor)
        // The solid colour is set on the builder, and into(action) applies it back to the button.
        action?.shapeBuilder?.let {
            it.setShapeSolidColor(shapeColor)
            it.into(action)
        }
    }

    /**
     * Stores the index on the adapter and redraws that item and the item that was selected before.
     */
    fun selectPage(index: Int) {
        val previous = rewardAdapter.value.selectedPage
        rewardAdapter.value.selectedPage = index
        // The old item is redrawn only when it differs, so reselecting the same page notifies
        // once. Neither index is range-checked here.
        if (previous != index) rewardAdapter.value.notifyItemChanged(previous)
        rewardAdapter.value.notifyItemChanged(index)
    }

}
