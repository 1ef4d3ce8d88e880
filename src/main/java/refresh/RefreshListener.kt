/*
 * Provides a SmartRefreshLayout footer made of a single centred TextView. onStateChanged maps the
 * release and loading states to their prompts and every other state back to the pull prompt.
 * setNoMoreData locks the text on the no-more-data message until it is cleared again.
 */
package refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** Load-more footer of the book lists: one line of text that follows the SmartRefreshLayout state. */
class RefreshListener @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshFooter {
    private val label = TextView(context)
    /**
     * While this is true, onStateChanged leaves the label untouched, so the no-more-data message
     * stays.
     */
    private var noMoreData = false

    init {
        // This is 16dp of vertical padding, so a density of 2.0 gives 32 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        label.setPadding(0, pad, 0, pad)
        label.gravity = Gravity.CENTER
        label.textSize = 13f
        label.setTextColor(0xFF999999.toInt())
        label.text = PULL
        addView(label, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (noMoreData) return
        label.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.LoadReleased, RefreshState.Loading -> "正在加载..."
            else -> PULL
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        label.text = if (noMoreData) "没有更多数据了" else PULL
        // Returning true tells the layout that this footer handles the no-more-data state itself.
        return true
    }

    private companion object {
        const val PULL = "上拉加载更多"
    }
}
