/*
 * Builds a two-step feedback flow from two dialogs. The first has preset rows, and the second is
 * pinned to the bottom with a free-text reason box. showFeedbackDialog shows only the first dialog
 * and keeps the second as a lambda, which the cancel row runs after dismissing the first. In the
 * second dialog, a text watcher updates the remaining-count label, and a global layout listener
 * lifts that label above the keyboard through setTipBottomMargin. Both windows span the full width
 * and wrap their content height.
 */
package ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.ActivityClickListener2
import app.novel.tasks.ClickDispatcher
import app.novel.tasks.NavClickHandler
import app.novel.tasks.ReadBookClickListener
import app.novel.tasks.ViewClickListener
import com.jallenia.novel.R

object DialogUtils {

    /**
     * closeCallback runs when the first preset row is clicked, and it is also handed to the second
     * dialog's buttons.
     */
    fun showFeedbackDialog(context: Activity,closeCallback: () -> Unit) {
        val closeCallback: Function0<Unit> = closeCallback;
        // Deferred until the cancel row is clicked; each run inflates fresh views and a new
        // dialog.
        val showReportDialog: Function0<Unit> = fun () {
            // One wrapper instance is shared by the submit and close buttons of this dialog.
            val reportCloseCallback: InvokeCallback = InvokeCallback(closeCallback);
            val dialog: Dialog = Dialog(context, R.style.dialog_theme);
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
            val submitView: View = view.findViewById(R.id.iv_submit);
            val closeView: View = view.findViewById(R.id.iv_close);
            val reasonInput: EditText = view.findViewById(R.id.et_reason);
            val remainingCountView: TextView = view.findViewById(R.id.tv_remaining_count);

            submitView.setOnClickListener(DialogCloseListener(dialog,view,reportCloseCallback));
            // Close goes to a listener from another package, given mode 2 plus the same dialog,
            // callback and root view.
            closeView.setOnClickListener(ReadBookClickListener(2,dialog,reportCloseCallback,view));
            reasonInput.addTextChangedListener(RemainingCountWatcher(remainingCountView));
            dialog.setContentView(view);

            // The window can be null, so the attributes are copied, edited and assigned back,
            // which is what applies them.
            val window = dialog.window;
            if(window != null){
                val attributes = window.attributes;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Bottom gravity keeps the dialog on the screen's lower edge, where the keyboard
                // listener's margin moves the counter up.
                attributes.gravity = Gravity.BOTTOM;
                window.attributes = attributes;
            };

            // Runs on every layout pass of the root view to detect the soft keyboard.
            val keyboardListener = KeyboardVisibilityListener(remainingCountView,view);
            view.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener);
            // Tapping outside or pressing back closes the dialog without passing through either
            // button listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();

        };

        // This transparent-themed dialog of preset rows is the only one shown directly.
        val feedbackDialog: Dialog = Dialog(context, R.style.transparentDialog);
        val feedbackView: View = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_report, null);
        val tvJy: View = feedbackView.findViewById<TextView>(R.id.tv_jy);
        val tvXxqd: View = feedbackView.findViewById<TextView>(R.id.tv_xxqd);
        val tvRqxy: View = feedbackView.findViewById<TextView>(R.id.tv_rqxy);
        val tvHzbd: View = feedbackView.findViewById<TextView>(R.id.tv_hzbd);
        val tvSsz: View = feedbackView.findViewById<TextView>(R.id.tv_ssz);
        val tvQt: View = feedbackView.findViewById<TextView>(R.id.tv_qt);
        val tvQc: View = feedbackView.findViewById<TextView>(R.id.tv_qc);
        val tvCancel: View = feedbackView.findViewById<TextView>(R.id.tv_cancel);





        tvJy.setOnClickListener(DialogClickListener(feedbackDialog,closeCallback,0));
        // These rows use listeners from another package, each given the first row's view and an
        // integer code; two of them share 9.
        tvXxqd.setOnClickListener(ViewClickListener(tvJy,7));
        tvRqxy.setOnClickListener(ActivityClickHandler(tvJy,9));
        tvHzbd.setOnClickListener(ActivityClickListener(tvJy,9));
        tvSsz.setOnClickListener(ActivityClickListener2(tvJy,13));
        tvQt.setOnClickListener(NavClickHandler(tvJy,10));
        tvQc.setOnClickListener(ClickDispatcher(14,tvJy));
        // Cancel dismisses this dialog and then opens the free-text dialog built above.
        tvCancel.setOnClickListener(DialogClickListener(feedbackDialog,showReportDialog,1));

        feedbackDialog.setContentView(feedbackView);

        // Only the size is set here; gravity is left to the dialog theme.
        val feedbackWindow = feedbackDialog.window;
        if (feedbackWindow != null) {
            val feedbackAttributes = feedbackWindow.attributes;
            feedbackAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            feedbackAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            feedbackWindow.attributes = feedbackAttributes;
        };

        feedbackDialog.setCanceledOnTouchOutside(true);
        feedbackDialog.setCancelable(true);
        feedbackDialog.show();
    }

    // 调整提示视图底部边距
    fun setTipBottomMargin(keyboardVisible: Boolean, tipView: TextView, keyboardMargin: Int) {
        // The label's parent must be a RelativeLayout, or the cast throws. When the keyboard is
        // visible, the margin equals the measured keyboard height, e.g. 800 px. When it is hidden,
        // the margin resets to 0 and keyboardMargin is ignored.
        if (keyboardVisible) {
            val params: RelativeLayout.LayoutParams = tipView.layoutParams as RelativeLayout.LayoutParams;
            params.bottomMargin = keyboardMargin;
            tipView.setLayoutParams(params);
        } else {
            val params: RelativeLayout.LayoutParams = tipView.layoutParams as RelativeLayout.LayoutParams;
            params.bottomMargin = 0;
            tipView.setLayoutParams(params);
        }
    }

}
