/*
 * Maps an integer kind to an account, reader, search or ad action and casts the untyped target to
 * the type each branch expects. A mismatched pair throws ClassCastException only on click. Kind 0
 * starts WeChat authorization through the Tencent open SDK. Kinds 1 to 6 show a service dialog,
 * switch page mode, route to settings or user info, clear a search field or finish an ad screen.
 * Other kinds forward the click to a TextView target.
 */
package app.novel.tasks

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.novel.databinding.ActivityBaseInformationBinding
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.jallenia.novel.ui.activity.ReadBookActivity
import com.jallenia.novel.ui.activity.SettingsActivity
import com.jallenia.novel.ui.activity.UserInformationActivity
import com.jallenia.novel.ui.fragment.MineFragment
import com.google.android.material.search.SearchView
import com.hncj.android.ad.activity.LocalInsertAdActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.ui2.AppConfig
import app.ui2.AppContextHolder
import app.ui2.DialogHelper
import app.ui2.SpUtils
import app.flip.PageMode
import toast.ToastUtils2
import user.UserSession

class ViewClickListener(
    val target: Any,
    val kind: Int,
): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as ActivityBaseInformationBinding) {
                // Authorization starts only while the label shows the unbound text; otherwise the
                // click does nothing.
                if (firstTextView.text == "未绑定") {
                    WXAPIFactory.createWXAPI(
                        AppContextHolder.ApplicationProvider.getApplication(),
                        AppConfig.wxAppId,
                        true
                    ).run {
                        // The app is registered with the SDK before any request is sent. Without
                        // an installed client, a toast is shown instead and no request goes out.
                        registerApp(AppConfig.wxAppId)
                        if (isWXAppInstalled) {
                            SendAuth.Req().run {
                                // Asks for user-info scope and tags the request with state
                                // "phone", which the SDK passes back with the authorization
                                // result.
                                this.scope = "snsapi_userinfo"
                                this.state = "phone"
                                sendReq(this)
                            }
                        } else ToastUtils2.show("您尚未安装微信")
                    }

                }
            }

            1 -> DialogHelper.showCustomerServiceDialog(target as MineGoldActivity)
            // Only for an unselected tab: selects tab 0, stores 0 under modeIndex and switches an
            // existing page loader to cover mode.
            2 -> with(target as ReadBookActivity) {if (!view.isSelected) {
                selectTabIndex(0)
                SpUtils.put(
                    0,
                    "modeIndex"
                )
                pageLoader?.setPageMode(PageMode.COVER)
            }
            }
            // Logged-out users get a toast and are sent to the login chooser instead of user
            // information.
            3 -> with(target as SettingsActivity){if (UserSession.isLoggedIn(this)) {
                startActivity(
                    Intent(
                        this,
                        UserInformationActivity::class.java
                    )
                )
            } else {
                ToastUtils2.show("请登录")
                ChooseLoginMethodActivity.Navigator.start(this)

            }}

            4 -> with(target as MineFragment) {
                startActivity(
                    Intent(
                        requireContext(),
                        SettingsActivity::class.java
                    )
                )
            }
            5-> (target as SearchView).clearText()
            6->(target as LocalInsertAdActivity).finish()
            else -> (target as TextView).performClick()
        }
    }
}
