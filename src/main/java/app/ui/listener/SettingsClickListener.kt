/*
 * Handles four click flows picked by kind: forwarding an adapter item click, starting WeChat
 * login, choosing reading preference 2, and, for any other kind, building and showing a bottom
 * sex-selection dialog. target and extra are cast per branch, so callers must pass the pair that
 * branch expects. The dialog branch hands its three buttons to other listeners: the male button
 * goes through DialogClickListener kind 2 and the female button through DialogActionClickListener,
 * both given the same SexUpdater and dialog.
 */
package app.ui.listener

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.novel.R
import com.jallenia.novel.databinding.ActivityChooseLoginMethodBinding
import com.jallenia.novel.databinding.ActivityReadPreferBinding
import com.jallenia.novel.databinding.ActivityUserInformationBinding
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import com.jallenia.novel.ui.activity.UserInformationActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.DialogActionClickListener
import toast.ToastUtils2
import app.ui2.AppConfig
import app.ui2.AppContextHolder

class SettingsClickListener(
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
                // A holder with no bound row gives NO_POSITION, and such clicks are ignored.
                if (position == RecyclerView.NO_POSITION) return
                // The adapter's item-click listener is called only if one is set.
                val listener = adapter.getOnItemClickListener()
                if (listener != null) {
                    listener.onItemClick(
                        adapter,
                        view,
                        position
                    )
                }
            }
            // WeChat login
            1 -> {
                val binding = target as ActivityChooseLoginMethodBinding
                val activity = extra as ChooseLoginMethodActivity
                // Login is blocked until the agreement icon is selected; until then, a click only
                // shows a toast.
                if (!binding.iconSecond.isSelected) {
                    activity.showToast("请勾选协议~")
                    return
                }
                //微信登录
                if (activity.needRefresh) {
                    activity.needRefresh = false
                    val api = WXAPIFactory.createWXAPI(
                        AppContextHolder.Holder.get(), AppConfig.wxAppId, true
                    )
                    // The app id is registered before checking whether the client is installed and
                    // sending the auth request.
                    api.registerApp(AppConfig.wxAppId)
                    if (api.isWXAppInstalled) {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        // The state value is returned with the auth response, so the receiver can
                        // match the reply to this login request.
                        req.state = "login"
                        api.sendReq(req)
                    } else {
                        ToastUtils2.show("您尚未安装微信")
                    }
                } else {
                    // centered toast
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                    val text = if ("请勿重复点击".length == 0) "toast nothing" else "请勿重复点击"
                    ToastUtils.showShort(text)
                }
            }
            // reading preference option 2
            2 -> {
                val binding = target as ActivityReadPreferBinding
                val activity = extra as ReadPreferSelectActivity
                // Only one option group stays selected: the male and ll3 views are cleared, the
                // female views are selected, and likeType records 2.
                binding.llMale.isSelected = false
                binding.ll3.isSelected = false
                binding.tvMale.isSelected = false
                binding.llFemale.isSelected = true
                binding.ll2.isSelected = true
                binding.tvFemale.isSelected = true
                activity.likeType = 2
            }
            // sex selection dialog
            else -> {
                val activity = target as UserInformationActivity
                val binding = extra as ActivityUserInformationBinding
                // A single SexUpdater built on this binding is shared by the male and female
                // buttons, so both choices report to the same callback.
                val listener = UserInformationActivity.SexUpdater(binding)
                // 创建Dialog
                val dialog = Dialog(activity)
                // 设置自定义布局
                val view = LayoutInflater.from(activity)
                    .inflate(2131427494, null)
                // A transparent window background means the window draws nothing of its own behind
                // the inflated layout.
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            activity,
                            android.R.color.transparent
                        )
                    )
                )
                val tvMan: View = view.findViewById(R.id.tvMan)
                // This listener saves 男 under sex, then calls SexUpdater with it, then dismisses
                // the dialog.
                tvMan.setOnClickListener(DialogClickListener(2, listener, dialog))
                val tvWoman: View = view.findViewById(R.id.tvWoman)
                tvWoman.setOnClickListener(DialogActionClickListener(4, listener, dialog))
                val tvCancel: View = view.findViewById(R.id.tvCancel)
                tvCancel.setOnClickListener(ActivityClickListener(dialog, 10))
                dialog.setContentView(view)
                // 显示Dialog
                dialog.show()
                // The window attributes are edited after show() and written back at the end, which
                // places the dialog at the bottom, at full width, with the given animation.
                val params = dialog.window?.attributes
                //设置弹窗位置
                params?.gravity = Gravity.BOTTOM
                //设置弹窗宽度为充满全屏
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                //设置弹窗进入和退出动画效果
                params?.windowAnimations = 2131559253
                dialog.window?.attributes = params
                // 设置窗口的背景暗度
                dialog.window?.setDimAmount(0.5f)
            }
        }
    }
}
