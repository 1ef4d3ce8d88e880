/*
 * Singleton that gates and starts local feed-ad loads and builds the close and suggestion dialogs
 * shown around them. loadLocalFeed bumps a lock-guarded call counter and asks LocalAdConfig
 * whether this count should load. If so, it launches loadFeedBlock on the activity's lifecycle
 * scope with identifying parameters from the ad config. showCloseDialog sends every reason option
 * down the same dismiss-and-close path, and its suggestion entry dismisses it before running a
 * callback. The suggestion dialog keeps its keyboard listener in a weak map keyed by its root
 * view, so the dismiss paths can unregister it.
 */
package com.jallenia.ad.localfeed

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.jallenia.ad.R
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import com.jallenia.ad.listener.FeedAdListener

import kotlinx.coroutines.launch

import java.util.WeakHashMap

import unnamed.qh
import ui.dialog.KeyboardVisibilityListener
import ui.dialog.RemainingCountWatcher

/**
 * 描述: 本地广告
 */

object LocalFeedManager {

    //用于线程同步的对象
    @Volatile
    var lock = Any()

    /**
     * Weak keys let an entry drop once its dialog view is no longer referenced; explicit removal
     * on dismiss also detaches the listener from the view tree observer.
     */
    private val keyboardListeners = WeakHashMap<View, KeyboardVisibilityListener>()

    //Feed
    private var feedCount: Int = 0
    /**
     * Every call is counted, including ones with a null container, because the increment comes
     * before both early returns.
     */
    fun loadLocalFeed(
        activity: FragmentActivity,
        nativeContainer: ViewGroup?,
        listener: FeedAdListener? = null,
        showAfterRender: Boolean = true,
    ) {
        incrementCount()
        // When the config declines this count, the listener gets onAdShow followed by
        // onAdLoadedFail and nothing loads; e.g. the very first call checks count 1.
        if (!LocalAdConfig.isNeedLoad(getFeedCount(), LocalAdType.FEED)) {
            listener?.onAdShow()
            listener?.onAdLoadedFail()
            return
        }

        // A null container returns silently after the count was taken, with no listener callback.
        val container = nativeContainer ?: return
        
        val params = HashMap<String, String>().apply {
            put("projectId", SQAdManager.adConfig.projectId)
            put("channel", SQAdManager.adConfig.channel)
            put("version", SQAdManager.adConfig.version)
            put("appClient", SQAdManager.adConfig.appClient)
        }

        // The block runs with qh.c as its context and is cancelled when the activity's lifecycle
        // is destroyed.
        activity.lifecycleScope.launch(qh.c) {
            loadFeedBlock(params, container, activity, listener, showAfterRender)
        }
    }

    /**
     * Increments and reads share lock, so calls from different threads see a consistent count.
     */
    private fun incrementCount() {
        synchronized(lock) {
            feedCount++
        }
    }

    private fun getFeedCount(): Int {
        synchronized(lock) {
            return feedCount
        }
    }

    /**
     * 显示关闭对话框
     */
    fun showCloseDialog(
        activity: FragmentActivity,
        close: () -> Unit, //关闭
        suggestionCallBack: () -> Unit //建议点击回调
    ): Dialog {
        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)

        val tv1 = view.findViewById<TextView>(R.id.tv1)
        val tv2 = view.findViewById<TextView>(R.id.tv2)
        val tv3 = view.findViewById<TextView>(R.id.tv3)
        val tv4 = view.findViewById<TextView>(R.id.tv4)
        val tv5 = view.findViewById<TextView>(R.id.tv5)
        val tv6 = view.findViewById<TextView>(R.id.tv6)
        val tv7 = view.findViewById<TextView>(R.id.tv7)
        val tvSuggestion = view.findViewById<TextView>(R.id.tv_suggestion)

        //option1
        tv1.setOnClickListener {
            // The first option is the only handler that dismisses and calls close directly.
            dismissDialogWithClose(dialog, close, it)
        }
        //option2
        tv2.setOnClickListener {
            // Options 2 to 7 all perform a click on tv1, so each reason ends in the same
            // dismiss-and-close path and the chosen reason is not passed on.
            clickCloseOption3(tv1, it)
        }
        //option3
        tv3.setOnClickListener {
            clickCloseOption4(tv1, it)
        }
        //option4
        tv4.setOnClickListener {
            clickCloseOption5(tv1, it)
        }
        //option5
        tv5.setOnClickListener {
            clickCloseOption6(tv1, it)
        }
        //option6
        tv6.setOnClickListener {
            clickCloseOption7(tv1, it)
        }
        //option7
        tv7.setOnClickListener {
            clickCloseOption8(tv1, it)
        }

        //建议
        tvSuggestion.setOnClickListener {
            // The callback runs only after this dialog has been dismissed.
            dismissDialogWithSuggestionCallback(dialog, suggestionCallBack, it)
        }

        dialog.setContentView(view)
        // Size is set after setContentView; if the window is null, the style's default size is
        // kept.
        val window = dialog.window
        window?.let {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT//高度
            window.attributes = lp
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        // The shown dialog is returned so the caller can dismiss it later.
        return dialog
    }

    private fun dismissDialogWithClose(dialog: Dialog, close: () -> Unit, view: View) {
        dialog.dismiss()
        close()
    }

    private fun clickCloseOption3(tv1: TextView, view: View) {
        tv1.performClick()
    }

    private fun clickCloseOption4(tv1: TextView, view: View) {
        tv1.performClick()
    }

    private fun clickCloseOption5(tv1: TextView, view: View) {
        tv1.performClick()
    }

    private fun clickCloseOption6(tv1: TextView, view: View) {
        tv1.performClick()
    }

    private fun clickCloseOption7(tv1: TextView, view: View) {
        tv1.performClick()
    }

    private fun clickCloseOption8(tv1: TextView, view: View) {
        tv1.performClick()
    }

    private fun dismissDialogWithSuggestionCallback(
        dialog: Dialog,
        suggestionCallBack: () -> Unit,
        view: View
    ) {
        dialog.dismiss()
        suggestionCallBack()
    }

    /**
     * 显示建议对话框
     */
    fun showSuggestionDialog(
        activity: FragmentActivity,
        close: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)

        val ivClose = view.findViewById<View>(R.id.iv_close)
        val tvSubmit = view.findViewById<View>(R.id.tv_submit)
        val et = view.findViewById<EditText>(R.id.et)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)

        // The close icon only dismisses; unlike submit, it does not call close.
        ivClose.setOnClickListener {
            dismissSuggestionDialog(dialog, it, close, view)
        }

        tvSubmit.setOnClickListener {
            // Submitting detaches the keyboard listener, dismisses and then calls close; the text
            // in et is not read here.
            dismissSuggestionDialogWithClose(dialog, close, view)
        }

        et.addTextChangedListener(RemainingCountWatcher(tvTip))
        dialog.setContentView(view)
        val window = dialog.window
        window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT//高度
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }

        // The listener is registered on the root view's global layout callbacks and remembered in
        // keyboardListeners so either dismiss path can remove it.
        val keyboardListener = KeyboardVisibilityListener(tvTip, view)
        keyboardListeners[view] = keyboardListener
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    private fun dismissSuggestionDialogWithClose(
        dialog: Dialog,
        close: () -> Unit,
        view: View
    ) {
        // remove returns null once the entry is gone, e.g. on a repeated tap, so the observer is
        // detached at most once.
        keyboardListeners.remove(view)?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        dialog.dismiss()
        close()
    }

    private fun dismissSuggestionDialog(
        dialog: Dialog,
        it: View,
        close: () -> Unit,
        view: View
    ) {
        keyboardListeners.remove(view)?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        dialog.dismiss()
    }

    /**
     * Requires tvTip's layout params to be RelativeLayout.LayoutParams, or the cast throws;
     * reassigning them makes the view lay out again.
     */
    private fun adjustLayoutForKeyboard(
        isKeyboardShowing: Boolean,
        tvTip: TextView,
        bottomMarginInPx: Int
    ) {
        if (isKeyboardShowing) {
            // 软键盘弹出时，将提示文本的底部外边距设置为传入的值
            val params = tvTip.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = bottomMarginInPx
            tvTip.layoutParams = params
        } else {
            // 软键盘收起时，重置提示文本的底部外边距
            val params = tvTip.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = 0
            tvTip.layoutParams = params
        }
    }

    // 检查当前Activity是否正在结束
    fun isOnDestroy(view: View): Boolean {
        // True only when the view's context is itself a FragmentActivity that is finishing; any
        // other context yields false, so callers carry on.
        val context = view.context
        return context is FragmentActivity && context.isFinishing
    }
}
