/*
 * Builds the waiting dialog shown while a reward is being requested: createView inflates the
 * layout and keeps its binding, and bind then fills the message with the cached business id.
 */
package ad

import android.view.LayoutInflater
import android.view.View
import app.adapi.RewardVideoTipContract
import com.jallenia.novel.databinding.DialogRewardVideoTipBinding
import com.hncj.android.ad.repository.localcache.AdConfigCache

class RewardVideoTipView : RewardVideoTipContract {
    private lateinit var mDataBinding: DialogRewardVideoTipBinding //绑定

    override fun createView(inflater: LayoutInflater): View {
        //您的弹窗布局xml
        mDataBinding = DialogRewardVideoTipBinding.inflate(
            inflater, null, false
        )
        return mDataBinding.root
    }

    /**
     * Must run after createView, because it writes into the binding that createView assigns;
     * called first, the lateinit field is unset and access throws.
     */
    override fun bind(view: View) {
        //弹框内容为 “奖励申请中(businessId)...请勿退出”
        val text = "奖励申请中(" + AdConfigCache.businessId + ")...请勿退出"
        mDataBinding.message.text = text
    }
}
