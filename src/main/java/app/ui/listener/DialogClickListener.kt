/*
 * Handles four click flows picked by kind: forwarding an adapter child click, moving the reader to
 * the next chapter, choosing 男 in the sex dialog, and saving reading preference 2 for any other
 * kind. target and extra are cast per branch, so callers must pair them with the kind. The 男
 * branch is wired up in SettingsClickListener's sex dialog, where target is a SexUpdater and extra
 * is that dialog.
 */
package app.ui.listener

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.databinding.ActivityReadBookBinding
import com.jallenia.novel.event.ChangeReadPerfEvent
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.main.MainActivity
import com.ralteto.booklib.bean.TxtPage
import kotlinx.coroutines.launch
import toast.ToastUtils2
import user.UserSession
import app.ui2.SpUtils

class DialogClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // adapter item click
            0 -> {
                val viewHolder = target as BaseViewHolder
                val adapter = extra as BaseQuickAdapter<*, *>
                val position = viewHolder.bindingAdapterPosition
                // A holder with no bound row reports NO_POSITION, and the click is dropped instead
                // of being reported with an invalid index.
                if (position == RecyclerView.NO_POSITION) return
                // The click is reported only when the adapter has a child-click listener set;
                // otherwise nothing happens.
                val listener = adapter.getOnItemChildClickListener()
                if (listener != null) {
                    listener.onItemChildClick(
                        adapter,
                        view,
                        position
                    )
                }
            }
            // next chapter in the reader
            1 -> {
                val this1 = target as ReadBookActivity
                val this1Binding = extra as ActivityReadBookBinding
                val pageLoader = this1.pageLoader
                // This guards the last chapter. With chapterPos 4 and 5 chapters, 4 + 1 < 5 fails,
                // so the page is left unchanged.
                if (pageLoader != null && pageLoader.chapterPos + 1 < pageLoader.chapterList.size) {
                    if (pageLoader.preloadNext()) {
                        //进入下一章
                        pageLoader.currentPage = pageLoader.getPage(0)
                    } else {
                        // When the next chapter cannot be preloaded, an empty TxtPage is shown
                        // instead of page 0.
                        pageLoader.currentPage = TxtPage()
                    }
                    pageLoader.pageEvents.onUpdate(false)
                }
                // The seek bar is set to chapterPos on every click, even when nothing advanced,
                // and falls back to 0 when there is no loader.
                this1Binding.sbChapterProgress.progress = this1.pageLoader?.chapterPos ?: 0
            }
            // sex selection: male
            2 -> {
                val onOK = target as (String) -> Unit
                val dialog = extra as Dialog
                // The choice is saved before the callback runs, so onOK is called after the value
                // is already stored.
                SpUtils.put("男", "sex")
                onOK.invoke("男")
                dialog.dismiss()
            }
            // reading preference: like type 2
            else -> {
                val activity = target as Activity
                val dialog = extra as Dialog
                SpUtils.put(2, "like_type")
                // The cast assumes the dialog belongs to MainActivity; any other Activity throws
                // here.
                val mainActivity = activity as MainActivity
                if (UserSession.isLoggedIn(activity)) {
                    // For a logged-in user, the save, the toast and the dismiss run inside a
                    // coroutine on the activity, so the lines after this if-block may run before
                    // the dialog closes.
                    mainActivity.launch {
                        UserSession.saveLikeType(2)
                        ToastUtils2.show("设置成功")
                        dialog.dismiss()
                    }
                } else {
                    // 保存选中的类型
                    UserSession.saveLikeType(2)
                    ToastUtils2.show("设置成功")
                    dialog.dismiss()
                }
                SpUtils.put(true, "selectSex")
                // 通知阅读偏好已更改
                org.greenrobot.eventbus.EventBus.getDefault().post(ChangeReadPerfEvent())
            }
        }
    }
}
