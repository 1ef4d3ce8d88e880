/*
 * Shows the user's gold balance and a two-column grid of VIP combos that can be bought with
 * points. initView fills the three balance texts at once from the wallet cached in UserSession and
 * wires links to the point history and VIP purchase screens. It then starts an IO coroutine that
 * fills vipComboList, and asks userViewModel for a fresh wallet. The observer in initData rewrites
 * the same texts when walletLiveData changes. A tap on an item's get-it button runs
 * ExchangeClickAction with that row's position.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.novel.R
import com.jallenia.novel.adapter.ExchangeVipAdapter
import com.jallenia.novel.bean.VipComboBean
import com.jallenia.novel.databinding.ActivityMineGoldBinding
import com.jallenia.novel.ui.base.BaseActivity
import com.jallenia.novel.viewmodel.UserViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserSession

class MineGoldActivity : BaseActivity<ActivityMineGoldBinding>() {

    companion object {
        val defaultValue = 0
    }

    /**
     * The adapter wraps the same mutable list instance as vipComboList, so items the loader adds
     * to that list are what the grid shows.
     */
    val exchangeAdapter by lazy {
        ExchangeVipAdapter(vipComboList)
    }
    val vipComboList by lazy { mutableListOf<VipComboBean>() }

private val userViewModel: UserViewModel by viewModels()

override fun getLayoutId() = R.layout.activity_mine_gold

override fun initView() {

    dataBinding.apply {
        topView.setBackgroundColor(Color.WHITE)
        topView.findViewById<TextView>(R.id.title).text = "我的金币"
        topView.findViewById<TextView>(R.id.right_title).apply {
            text = "金币明细"
            setOnClickListener {
                val intent = Intent(this@MineGoldActivity, PointRecordActivity::class.java)
                startActivity(intent)
            }
        }
        // Any null along the chain sets null text, so the field shows empty. sumPoints is assigned
        // as it is, without toString.
        currentPointText.text = UserSession.getUserWallet()?.point?.currentPoint?.toString()
        todayPointsText.text = UserSession.getUserWallet()?.point?.todayPoints?.toString()
        totalPointsText.text = UserSession.getUserWallet()?.point?.sumPoints
        topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // OR-ing the flag keeps the paint's other flags and only adds the strike-through line.
        originalPriceText.apply {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        discountPriceText.apply {
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        rechargeButton.setOnClickListener {
            startActivity(Intent(this@MineGoldActivity, BuyVipActivity::class.java))
        }
        infoButton.setOnClickListener {
        }
        // The id must be registered here, or taps on that button never reach the listener below.
        exchangeAdapter.addChildClickViewIds(R.id.get_it_button)
        exchangeAdapter.setOnItemChildClickListener { _, _, position ->
            ExchangeClickAction(this@MineGoldActivity, position).invoke()
        }
        vipList.apply {
            adapter = exchangeAdapter
            // Two items per row, so position 3 is the right cell of the second row.
            layoutManager = GridLayoutManager(this@MineGoldActivity, 2)
        }
    }

    ImmersionBar.with(this)
        .titleBar(com.kwad.sdk.R.id.top)
        .statusBarView(com.kwad.sdk.R.id.top)
        .init()

    // Load the exchangeable VIP combos into the list backing the adapter
    launch(Dispatchers.IO) { app.novel.tasks.ExchangeVipListCoroutine(this@MineGoldActivity)() }
    userViewModel.loadUserWallet(this)
}

override fun initData() {
    userViewModel.walletLiveData.observe(this) {
        dataBinding.apply {
            // A null wallet or point leaves the text empty, as initView does.
            currentPointText.text = it?.point?.currentPoint?.toString()
            todayPointsText.text = it?.point?.todayPoints?.toString()
            totalPointsText.text = it?.point?.sumPoints
        }
    }
}

/**
 * Holds one tap on a combo. invoke reads the id and exchange_points from vipComboList at the
 * captured position on the calling thread, then runs ExchangeRewardTask in an IO coroutine started
 * from the activity. A position past the end of the list throws before any work starts.
 */
class ExchangeClickAction(
    private val activity: MineGoldActivity,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // The task takes the id as a string, so 12 becomes "12".
        val id = activity.vipComboList[position].id.toString()
        val exchangePoints = activity.vipComboList[position].exchange_points
        activity.launch(Dispatchers.IO) {
            app.novel.tasks.ExchangeRewardTask(activity, id, exchangePoints).exchangeReward()
        }
    }
}
}
