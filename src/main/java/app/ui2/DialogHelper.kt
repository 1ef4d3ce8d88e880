/*
 * Builds and shows two full-screen dialogs. The reward dialog shows the gold amount and loads a
 * feed ad whose callbacks do nothing. Both of its tap targets run the caller's callback with the
 * dialog, dismiss it and post RefreshGoldEvent. The customer service dialog passes its two buttons
 * to click handlers that receive the dialog.
 */
package app.ui2

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.loader.AdLoaders
import app.ad.loader.NoOpAction
import app.ad.loader.NoOpAdConsumer
import app.ad.loader.NoOpAdShowListener
import app.novel.tasks.ActivityClickListener2
import app.novel.tasks.ClickDispatcher
import com.allen.library.shape.ShapeButton
import com.jallenia.novel.R
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.view.weight.RunHalfViewGroup

object DialogHelper {

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun showRewardDialog(
        activity: FragmentActivity,
        goldNum: Int,
        callback: (Dialog) -> Unit
    ) {
        val dialog = Dialog(activity, R.style.LoadingDialogStyle)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_reward, null)

        val tvAwardedGold = contentView.findViewById<TextView>(R.id.tv_awarded_gold)
        val bigGoldBg = contentView.findViewById<FrameLayout>(R.id.big_gold_bg)
        val feedAdView = contentView.findViewById<RunHalfViewGroup>(R.id.feedAdView)
        val closeBg = contentView.findViewById<ImageView>(R.id.close_bg)

        // The ad is requested before the dialog is shown, and the no-op consumer, listener and
        // action mean nothing here reacts to its result.
        AdLoaders.loadFeedAd(
            activity,
            feedAdView,
            NoOpAdConsumer,
            NoOpAdShowListener,
            NoOpAction
        )
        // The close icon and the big gold background behave alike, so the callback runs whichever
        // one is tapped.
        closeBg.setSingleOnclick(
            GoldRewardClickLambda(
                callback, dialog
            )
        )
        // For goldNum 50 this reads "+50"; a negative value shows as "+-5".
        tvAwardedGold.text = "+$goldNum"
        bigGoldBg.setSingleOnclick(
            GoldRewardLambda(
                callback, dialog
            )
        )
        dialog.setContentView(contentView)
        // The window is stretched to match its parent only once it is showing.
        dialog.setOnShowListener(DialogMatchParentListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        // Back press and outside taps cannot close the dialog, so only the tap targets can dismiss
        // it.
        dialog.setCancelable(false)
        // Showing a dialog for a finishing activity would attach it to a window that is going
        // away, so it is skipped and the dialog is never shown.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }


    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun showCustomerServiceDialog(
        activity: BaseActivity<*>
    ) {
        val dialog = Dialog(activity, R.style.LoadingDialogStyle)
        val contentView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_customer_service,
            null
        )
        val sbRight = contentView.findViewById<ShapeButton>(R.id.sb_right)
        val ivClose = contentView.findViewById<View>(R.id.ivClose)

        // The numbers 8 and 11 are passed through unchanged to these handlers, together with the
        // dialog.
        sbRight.setOnClickListener(ClickDispatcher(8, dialog))
        ivClose.setOnClickListener(ActivityClickListener2(dialog, 11))
        dialog.setContentView(contentView)
        dialog.setOnShowListener(DialogMatchParentShowListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}

/** The one-tap click form DialogHelper uses: [ClickHelper]'s throttled click. */
private fun View.setSingleOnclick(action: (View) -> Unit) = throttleClick(action = action)
