/*
 * Builds the "mine" tab, which shows the signed-in user's avatar, nickname, VIP status, gold
 * balance and read time, and wires the entry rows to click handlers. Display state comes from two
 * sources. The first is UserSession, which updateLoginState reads again on every onResume. The
 * second is UserViewModel.walletLiveData, which gets its observer in onFirstResume and is refilled
 * by loadUserWallet calls from initView and from the gold and login events. The EventBus
 * subscribers at the bottom patch single views in place, and the next updateLoginState or wallet
 * emission may overwrite those patches.
 */
package com.jallenia.novel.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.jallenia.novel.R
import com.jallenia.novel.databinding.FragmentMineBinding
import com.jallenia.novel.event.CurrentGoldEvent
import com.jallenia.novel.event.IsLoginEvent
import com.jallenia.novel.event.LeftMoneyChangedEvent
import com.jallenia.novel.event.LogoutEvent
import com.jallenia.novel.event.RefreshEvent
import com.jallenia.novel.event.RefreshGoldEvent
import com.jallenia.novel.event.VipExpireTimeEvent
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.ui.base.BaseFragment
import com.jallenia.novel.viewmodel.UserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.network.JsonMapper
import app.ad.loader.NoOpAdShowListener
import app.ad.loader.NoOpAction
import app.ad.loader.NoOpAdConsumer
import app.novel.tasks.ActivityClickHandler
import app.novel.tasks.ActivityClickListener
import app.novel.tasks.ClickDispatcher
import app.novel.tasks.NavClickHandler
import app.novel.tasks.ViewClickListener
import app.shelf.MineGoldClickHandler
import app.shelf.MineLoginClickHandler
import app.shelf.MineVipClickHandler
import app.ui2.ClickHelper
import app.ui2.SpUtils
import user.UserSession

class MineFragment : BaseFragment<FragmentMineBinding>() {

    companion object {
        val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment, so the wallet loads started by initView and by the event handlers
     * all feed one walletLiveData.
     */
    private val userViewModel by viewModels<UserViewModel>()

    override fun initView() {
        arguments?.let { requireArguments().getInt("TYPE_KEY", -1) }

        ClickHelper.setDebouncedClickListener(2000L, binding.llUser, MineLoginClickHandler(this))
        ClickHelper.setDebouncedClickListener(2000L, binding.llMineGold, MineGoldClickHandler(this))
        ClickHelper.setDebouncedClickListener(2000L, binding.llVip, MineVipClickHandler(this))
        binding.llReadRecord.setOnClickListener(ViewClickListener(this, 4))
        binding.llFeedback.setOnClickListener(ActivityClickHandler(this, 7))
        binding.llContactUs.setOnClickListener(NavClickHandler(this, 7))
        binding.llAboutUs.setOnClickListener(ActivityClickListener(this, 9))
        binding.llSetting.setOnClickListener(ClickDispatcher(7, this))
        // Starts the wallet fetch before the observer exists. LiveData hands its latest value to
        // an observer when it is added, so a result that arrives first is still shown once
        // onFirstResume observes.
        userViewModel.loadUserWallet(requireContext())
        updateLoginState()
        // Read time is shown in minutes with a "分钟" suffix. For example, a time of 15 gives
        // "15分钟", while 0 or a negative value gives "--".
        binding.tvReadTime.text =
            if (UserSession.getReadTime().time > 0) UserSession.getReadTime().time.toString() + "分钟" else "--"
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun onFirstResume() {
        // The three callbacks passed to the banner ad are no-op objects, so loading, showing and
        // closing the ad trigger nothing in this fragment.
        val adContainer = binding.flAd
        val onLoaded = NoOpAdConsumer
        val onShow = NoOpAdShowListener
        val onClose = NoOpAction
        // 仅在宿主为 BaseActivity 且允许展示广告时加载横幅广告
        if (activity != null && attached && activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showBannerAd(adContainer, onLoaded, onShow, onClose)
        }
        // This is observed with the fragment itself as lifecycle owner, not the view lifecycle.
        // Each emission, including null, rewrites both gold texts.
        userViewModel.walletLiveData.observe(this) {
            binding.tvCurrentGold.text = it?.point?.currentPoint?.toString() ?: "--"
            binding.tvTodayGold.text =
                it?.point?.todayPoints?.toString() ?: "--"
            // A null wallet or a missing point value is broadcast as 0, so subscribers cannot tell
            // "unknown" from an empty balance.
            EventBus.getDefault().post(CurrentGoldEvent(it?.point?.currentPoint?:0))
            // Only a non-null wallet is serialized with Gson and saved through SpUtils, so a null
            // emission leaves the last saved copy in place.
            it?.let { data->
                SpUtils.put(JsonMapper.gson().toJson(data), "user_wallet")
            }
        }
    }

    override fun isEventBusRequired(): Boolean = true

    /**
     * Rebuilds the header from UserSession, calling isVip and getCurrentUser again for each view
     * they affect. The logged-out branch also resets both gold texts to "--".
     */
    @SuppressLint("SetTextI18n")
    fun updateLoginState() {
        if (UserSession.isLoggedIn(requireContext())) {
            // 阅读时长大于0的情况下显示时长，否则显示占位符
            binding.tvReadTime.text =
                if (UserSession.getReadTime().time > 0) UserSession.getReadTime().time.toString() + "分钟" else "--"
            // 会员图标
            binding.tvOpenVip.visibility = if (UserSession.isVip(requireContext())) View.GONE else View.VISIBLE
            binding.ivVipTag.visibility = if (UserSession.isVip(requireContext())) View.VISIBLE else View.GONE
            binding.tvVipExpireTime.visibility = if (UserSession.isVip(requireContext())) View.VISIBLE else View.GONE
            // When vipExpireTime is null the text is left unchanged, so an earlier expiry string
            // can remain in the view. It is hidden, though, whenever isVip is false.
            if (UserSession.getCurrentUser(requireContext()).vipExpireTime != null) {
                binding.tvVipExpireTime.text = "${UserSession.getCurrentUser(requireContext()).vipExpireTime}到期"
            }
            // 显示昵称并加载头像
            binding.tvNotLogin.visibility = View.GONE
            binding.tvNickname.text = UserSession.getCurrentUser(requireContext()).nickname
            binding.tvNickname.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(UserSession.getCurrentUser(requireContext()).headImgUrl)
                .placeholder(R.mipmap.picture_error)
                .into(binding.ivAvatar)
        } else {
            // 阅读时长大于0的情况下显示时长，否则显示占位符
            binding.tvReadTime.text =
                if (UserSession.getReadTime().time > 0) UserSession.getReadTime().time.toString() + "分钟" else "--"
            // 加载默认头像
            binding.ivAvatar.setImageResource(R.mipmap.picture_error)
            // This branch sets the same views as the logout handler below, except that it always
            // recomputes the read time.
            binding.tvNotLogin.text = "未登录"
            binding.tvNotLogin.visibility = View.VISIBLE
            binding.ivVipTag.visibility = View.GONE
            binding.tvNickname.visibility = View.GONE
            binding.tvTodayGold.text = "--"
            binding.tvCurrentGold.text = "--"
            binding.tvOpenVip.visibility = View.VISIBLE
            binding.tvVipExpireTime.visibility = View.GONE
        }
    }

    /**
     * Resets the header to the logged-out look without consulting UserSession.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent) {
        binding.ivAvatar.setImageResource(R.mipmap.picture_error)
        binding.tvNotLogin.text = "未登录"
        // When isSignOut is false the read time stays on screen, so only a full sign-out clears
        // it.
        if (event.isSignOut) {
            binding.tvReadTime.text = "--"
        }
        binding.tvNotLogin.visibility = View.VISIBLE
        binding.ivVipTag.visibility = View.GONE
        binding.tvNickname.visibility = View.GONE
        binding.tvTodayGold.text = "--"
        binding.tvCurrentGold.text = "--"
        binding.tvOpenVip.visibility = View.VISIBLE
        binding.tvVipExpireTime.visibility = View.GONE
    }

    /**
     * Runs on every resume, so VIP and login visibility changed by the event handlers are replaced
     * by whatever UserSession reports.
     */
    override fun onResume() {
        super.onResume()
        updateLoginState()
    }

    /**
     * The money string is shown as given. The next wallet emission replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCurrentGold(refresh: LeftMoneyChangedEvent) {
        binding.tvCurrentGold.text = refresh.money
    }

    /**
     * Does not touch any view itself. The new balance arrives through the walletLiveData observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshGold(refresh: RefreshGoldEvent) {
        userViewModel.loadUserWallet(requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadTime(refresh: RefreshEvent) {
        binding.tvReadTime.text = refresh.time
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(refresh: IsLoginEvent) {
        userViewModel.loadUserWallet(requireContext())
        // The subscription already runs on the main thread, and Activity.runOnUiThread runs the
        // block at once when called from the UI thread.
        requireActivity().runOnUiThread { updateLoginState() }
    }

    /**
     * Forces the VIP look on. The next updateLoginState undoes this if UserSession does not report
     * VIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshVipExpireTime(time: VipExpireTimeEvent) {
        binding.tvVipExpireTime.text = "${time.time}到期"
        binding.ivVipTag.visibility = View.VISIBLE
        binding.tvVipExpireTime.visibility = View.VISIBLE
        binding.tvOpenVip.visibility = View.GONE
    }
}
