/*
 * Click listener whose action is selected by kind, with two untyped values cast to whatever that
 * branch needs. The branches cover several screens: resolving a binder-adapter row, validating and
 * submitting feedback, toggling automatic reading brightness, reversing the chapter list,
 * dismissing dialogs, saving a reading preference, and forwarding ad and extra-info clicks. Each
 * constructor call must pass values of the types its kind casts to, or onClick throws
 * ClassCastException.
 */
package app.ui.listener

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import app.ad.loader.Ad
import app.ad.loader.AdCallback
import app.novel.tasks.feedbackReportCoroutine
import app.ui2.setLikeTypeContinuation
import app.ui2.SpUtils
import app.util.PrefsStore
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.databinding.ActivityFeedbackBinding
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.databinding.ActivityTableOfContentsBinding
import com.jallenia.novel.event.ChangeReadPerfEvent
import com.jallenia.novel.ui.activity.FeedBackActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.TableOfContentsActivity
import com.jallenia.novel.ui.main.MainActivity
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.extrainfo.ExtraInfoLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.StringUtils
import toast.ToastUtils2
import user.UserSession

class MultiActionClickListener : View.OnClickListener {

    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = first as BaseViewHolder
                val adapter = second as BaseBinderAdapter
                val position = viewHolder.bindingAdapterPosition
                // A position of -1 means the holder is not bound to a position, so nothing is
                // looked up.
                if (position != -1) {
                    val adapterPosition = position + 0
                    // The binder for the holder's view type is fetched first. The item is read
                    // only when getOrNull finds one at that index.
                    adapter.getItemBinder(viewHolder.itemViewType)
                    val data = adapter.data
                    if (data.getOrNull(adapterPosition) != null) {
                        data[adapterPosition]
                    }
                }
            }
            1 -> {
                val binding = first as ActivityFeedbackBinding
                val activity = second as FeedBackActivity
                // Checks run in order, and the first failure shows its toast and stops: content,
                // then at least one contact, then phone format, then QQ format.
                if (binding.contentInput.text.isEmpty()) {
                    activity.showToast("请填写反馈内容")
                } else {
                    val etPhone = binding.phoneInput
                    val etQq = binding.contactInput
                    if (etPhone.text.isEmpty() && etQq.text.isEmpty()) {
                        activity.showToast("请至少填写一种联系方式")
                        return
                    }
                    if (etPhone.text.isNotEmpty() && !StringUtils.isPhoneNumber(etPhone.text)) {
                        activity.showToast("请填写正确的手机号")
                    } else {
                        if (etQq.text.isNotEmpty()) {
                            val qq = etQq.text.toString()
                            // matches requires the whole text to fit: a non-zero first digit plus
                            // 4 to 14 more digits, so 5 to 15 digits in all. "12345" passes;
                            // "01234" and "1234" fail.
                            if (!Regex("[1-9]\\d{4,14}").matches(qq)) {
                                activity.showToast("请输入正确的QQ号")
                                return
                            }
                        }
                        val contact = Ref.ObjectRef<String>()
                        contact.element = ""
                        // The contact is read again through activity.getBinding(). QQ is set first
                        // and the phone overwrites it, so when both are filled only the phone
                        // number is sent.
                        val qqText = activity.getBinding().contactInput.text
                        if (!qqText.isNullOrEmpty()) {
                            contact.element = activity.getBinding().contactInput.text.toString()
                        }
                        val phoneText = activity.getBinding().phoneInput.text
                        if (!phoneText.isNullOrEmpty()) {
                            contact.element = activity.getBinding().phoneInput.text.toString()
                        }
                        // The report runs on Dispatchers.IO, launched with the activity as its
                        // coroutine scope.
                        activity.launch(Dispatchers.IO) { feedbackReportCoroutine(activity, contact.element) }
                    }
                }
            }
            2 -> {
                val binding = first as ActivityReadBookBinding
                val activity = second as ReadBookActivity
                // The toggle's selected state means automatic brightness. It is flipped first and
                // then saved.
                view.isSelected = !view.isSelected
                PrefsStore.instance.putBoolean("shared_read_is_brightness_auto", view.isSelected)
                val seekBar = binding.sbBrightness
                // Manual mode re-enables the bar and restores the saved level, which is 40 when
                // none is stored. Automatic mode disables the bar and passes -100 to
                // setBrightness.
                if (!view.isSelected) {
                    seekBar.isEnabled = true
                    seekBar.progress = PrefsStore.instance.getInt("shared_read_brightness", 40)
                    activity.setBrightness(PrefsStore.instance.getInt("shared_read_brightness", 40))
                } else {
                    seekBar.isEnabled = false
                    activity.setBrightness(-100)
                }
            }
            3 -> {
                val activity = first as TableOfContentsActivity
                val binding = second as ActivityTableOfContentsBinding
                // The list is reversed only when the view is not yet selected, so repeat clicks
                // keep the order. reverse works in place on the activity's own chapter list before
                // it is handed to the adapter.
                if (!view.isSelected) {
                    view.isSelected = true
                    val chapterList = activity.chapters
                    chapterList.reverse()
                    activity.chapterAdapter.setList(chapterList)
                }
                // The chapter title is deselected on every click, whether or not the list was
                // reversed.
                binding.chapterTitle.isSelected = false
            }
            4 -> {
                val onOK = first as () -> Unit
                val dialog = second as Dialog
                // The callback runs before the dialog is dismissed.
                onOK()
                dialog.dismiss()
            }
            5 -> {
                val activity = first as Activity
                val dialog = second as Dialog
                // The preference is written before the login check, so it is stored locally in
                // both cases.
                SpUtils.put(1, "like_type")
                // activity must be a MainActivity, or this cast throws.
                val mainActivity = activity as MainActivity
                // For logged-in users, a coroutine that also receives the dialog sends the choice.
                // Otherwise the choice is saved in the session, a success toast shows and the
                // dialog closes here.
                if (UserSession.isLoggedIn(activity)) {
                    mainActivity.launch { setLikeTypeContinuation(activity, 1, dialog) }
                } else {
                    UserSession.saveLikeType(1)
                    ToastUtils2.showToast("设置成功")
                    dialog.dismiss()
                }
                // These lines run in both branches, right after the coroutine is launched rather
                // than after it finishes.
                SpUtils.put(true, "selectSex")
                org.greenrobot.eventbus.EventBus.getDefault().post(ChangeReadPerfEvent())
            }
            6 -> {
                val renderCallback = first as AdCallback
                val ad = second as Ad
                renderCallback.onAdClicked(ad)
            }
            7 -> {
                val data = first as InsertBean
                val context = second as Context
                val jumpUrl = data.jumpUrl
                // Nothing happens without a jump URL. A null jump type becomes an empty string.
                if (!jumpUrl.isNullOrEmpty()) {
                    com.google.gson.internal.d_2.j(context, data.jumpType ?: "", data.jumpUrl ?: "")
                }
            }
            else -> {
                // The default branch passes the stored extra info to the stored callback.
                val onItemClicked = first as (ExtraInfoLayout.ExtraInfo) -> Unit
                val extraInfo = second as ExtraInfoLayout.ExtraInfo
                onItemClicked(extraInfo)
            }
        }
    }
}
