/*
 * One click listener serves three reading-screen actions, chosen by mode, and casts its three
 * untyped arguments to types that depend on that mode. Mode 0 raises the reading text size by one.
 * Mode 1 opens a feedback dialog for a local feed ad. Any other mode dismisses a dialog and runs a
 * callback. Callers must pass arguments that match the mode, or the casts throw
 * ClassCastException.
 */
package app.novel.tasks

import android.app.Dialog
import android.view.View
import app.flip.PageLoader
import app.flip.TextSizeHelper
import app.util.PrefsStore
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.ui.activity.ReadBookActivity
import eltatra.FeedAdLoader
import eltatra.FinishedCheckAction
import eltatra.LocalFeedAd
import kotlin.jvm.internal.Ref
import app.ad.loader.AdCallback
import ui.dialog.DialogUtils
import ui.dialog.GlobalLayoutRunner

internal class ReadBookClickListener(
    private val mode: Int,
    private val payload: Any,
    private val target: Any,
    private val extra: Any,
) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val ref = payload as Ref.IntRef
                val binding = extra as ActivityReadBookBinding
                // Size is capped at 80: an element of 79 becomes 80 and is saved, while 80 leaves
                // everything unchanged.
                if (ref.element < 80) {
                    // make sure the text size helper is initialised
                    TextSizeHelper.instance()
                    // The pre-incremented value is the one that is saved, passed to the page
                    // loader and shown in tvFontSize, so all three agree.
                    PrefsStore.instance().writeInt(
                        "shared_read_text_size",
                        ++ref.element,
                    )
                    val activity = target as ReadBookActivity
                    val pageLoader: PageLoader? = activity.pageLoader
                    val pl = pageLoader
                    if (pl != null) {
                        pl.setTextSize(ref.element)
                    }
                    val i = ref.element
                    binding.tvFontSize.text = i.toString()
                }
            }
            1 -> {
                val loader = payload as eltatra.LocalFeedAdContainer
                val callback = target as AdCallback
                val localAd = extra as LocalFeedAd
                DialogUtils.showFeedbackDialog(
                    view.context as android.app.Activity,
                    FinishedCheckAction(callback, localAd, loader),
                )
            }
            else -> {
                // Here payload is the dialog, target is the callback and extra is the view whose
                // tree observer is used.
                val dialog = payload as Dialog
                val block = target as () -> Unit
                dialog.dismiss()
                block()
                val viewTreeObserver = extra as android.view.View
                viewTreeObserver.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(GlobalLayoutRunner(block))
            }
        }
    }
}
