/*
 * Dispatches a click on kind and casts the two untyped arguments per branch. The argument order
 * differs: kind 0 takes the activity first, kind 1 takes the binding first. Kind 0 applies a fixed
 * background in the reader. Kind 1 saves reading preferences, either by a request or locally. Any
 * other kind dismisses a dialog and then runs a continuation.
 */
package app.novel.tasks

import android.app.Dialog
import android.view.View
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.databinding.ActivityReadPreferBinding
import com.jallenia.novel.event.ChangeReadPerfEvent
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import app.ui2.SpUtils
import app.flip.ReadBackground
import kotlinx.coroutines.launch
import toast.ToastUtils2
import user.UserSession

class ReadSettingClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val pl = (first as ReadBookActivity)
                val dataBinding = second as ActivityReadBookBinding
                // Acts only when the view is not yet selected, so clicking the current background
                // again does nothing. Inside the guard the toggle always sets it to true; index 2
                // is then stored under bgIndex and eye-care is deselected.
                if (!view.isSelected) {
                    view.isSelected = !view.isSelected
                    pl.selectBgColor(view.id)
                    dataBinding.ivBgColor2.setImageResource(2131820596)
                    pl.pageLoader?.setReadBackground(ReadBackground.BG_2)
                    SpUtils.put(2, "bgIndex")
                    dataBinding.ivEyeCare.isSelected=false

                }
            }
            1-> {
                val activity = (second as ReadPreferSelectActivity)
                var dataBinding= (first as ActivityReadPreferBinding)
                dataBinding.let{
                    // At least one of ll2 or ll3 must be selected. Logged-in users save through a
                    // request launched in the activity's scope. Others save locally and post
                    // ChangeReadPerfEvent on the default EventBus.
                    if (it.ll3.isSelected || it.ll2.isSelected) {
                        if (UserSession.isLoggedIn(activity)) {
                            activity.launch { activity.SetLikeTypeRequest() }
                        } else {
                            UserSession.saveLikeType(activity.likeType)
                            ToastUtils2.show("设置成功")
                            org.greenrobot.eventbus.EventBus.getDefault().post(ChangeReadPerfEvent())
                        }
                    } else {
                        activity.showToast("请选择阅读喜好")
                    }
                }

            }

            else -> {
                val dialog = first as Dialog
                val continueBack = second as () -> Unit
                // The dialog is closed before the continuation runs.
                dialog.dismiss()
                continueBack()
            }
        }
    }
}
