package app.novel.tasks

import android.app.Dialog
import android.view.View
import app.shelf.ReceivePointReadRewardTask
import app.ui2.SpUtils
import com.jallenia.novel.databinding.ActivityReadPreferBinding
import com.jallenia.novel.ui.activity.BindMobilePhoneActivity
import com.jallenia.novel.ui.activity.ReadPreferSelectActivity
import com.jallenia.novel.ui.fragment.RewardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** kind picks the branch; target and extra must be the types that branch casts to. */
class DialogActionClickListener(private val kind: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // 绑定手机号-发送验证码
            0 -> (extra as BindMobilePhoneActivity).launch(Dispatchers.IO) { SendCodeTask(extra).sendCode() }
            // reading preference option 1 (the mirror of SettingsClickListener kind 2)
            1 -> with(target as ActivityReadPreferBinding) {
                llFemale.isSelected = false; ll2.isSelected = false; tvFemale.isSelected = false
                llMale.isSelected = true; ll3.isSelected = true; tvMale.isSelected = true
                (extra as ReadPreferSelectActivity).likeType = 1
            }
            // reading-time reward: extra is the slot's minutes
            3 -> (target as RewardFragment).launch(Dispatchers.IO) { ReceivePointReadRewardTask(target, extra as String) }
            // sex selection: female (the mirror of DialogClickListener kind 2)
            else -> {
                SpUtils.put("女", "sex")
                (target as (String) -> Unit).invoke("女")
                (extra as Dialog).dismiss()
            }
        }
    }
}
