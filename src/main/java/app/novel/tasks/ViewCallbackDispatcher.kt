/*
 * Adapts a single target object to several callback interfaces. Each override casts target to the
 * type it needs and forwards the call, and a call whose cast does not match target's runtime type
 * throws ClassCastException. Only the canvas callback reads kind. The item-click override builds
 * and shows a dialog for exchanging points for a VIP combo entry.
 */
package app.novel.tasks

import android.app.Dialog
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.ui.ClickDispatcher
import app.ui.listener.MultiActionClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.novel.R
import com.jallenia.novel.bean.VipComboBean
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.search.SearchView
import okhttp3.Call
import okhttp3.EventListener

class ViewCallbackDispatcher(
    private val target: Any,
    private val kind: Int,
) : g1.a_2, ProgressiveMediaExtractor.Factory, OutputBuffer.Owner<OutputBuffer>, AccessibilityViewCommand, CanvasCompat.CanvasOperation, OnApplyWindowInsetsListener, EventListener.Factory {
    /**
     * i indexes activity.vipComboList, so it must be in range, and target must be a
     * MineGoldActivity.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val activity = target as MineGoldActivity
        val title = (activity.vipComboList[i] as VipComboBean).title
        val gold = (activity.vipComboList[i] as VipComboBean).exchange_points.toString()
        val exchangeAction = com.jallenia.novel.ui.activity.ExchangeClickAction(i)
        val dialog = Dialog(activity, R.style.dialog_style)
        val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_exchange_provisional_gold, null)
        // The layout's own text is the format pattern, filled with gold and then title. A pattern
        // "%1$s for %2$s" with 50 and "Month" would read "50 for Month".
        inflate.findViewById<TextView>(R.id.tv_change_dialog_provisional_gold).text =
            String.format(
                inflate.findViewById<TextView>(R.id.tv_change_dialog_provisional_gold).text.toString(),
                gold,
                title
            )
        inflate.findViewById<View>(R.id.btn_cancel).setOnClickListener(ClickDispatcher(dialog, 7))
        // Commit carries the exchange action built for index i along with the dialog.
        inflate.findViewById<View>(R.id.btn_commit).setOnClickListener(MultiActionClickListener(4, exchangeAction, dialog))
        dialog.setContentView(inflate)
        dialog.show()
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) = BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)

    /**
     * The buffer must be a SubtitleOutputBuffer, or the cast throws.
     */
    override fun releaseOutputBuffer(buffer: OutputBuffer) {
        (target as SimpleSubtitleDecoder).releaseOutputBuffer(buffer as SubtitleOutputBuffer)
    }

    /**
     * kind 4 expects a MaskableFrameLayout target, and every other kind expects a NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            4 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat) = SearchView.e(target as SearchView, view, insets)

    /**
     * Every call receives the same listener, target itself, rather than a new one per call.
     */
    override fun create(call: Call) = target as EventListener

    /**
     * target must be an ExtractorsFactory, and each call passes it on anew.
     */
    override fun createProgressiveMediaExtractor() = ProgressiveMediaSource.Factory.a(target as ExtractorsFactory)
}
