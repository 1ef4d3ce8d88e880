/*
 * Wires the novel detail overflow popup. The VIP recharge entry opens BuyVipActivity, the same
 * screen NovelDetailBuyVipAction opens, and the report entry opens ReportActivity, each after
 * dismissing the popup. Because each lookup is null-safe, an entry absent from the layout stays
 * unwired.
 */
package com.jallenia.novel.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui2.ClickHelper
import com.jallenia.novel.R
import popup.PopupMenu

class NovelDetailMenuPopup(private val activity: NovelDetailActivity, compatLinearLayout: LinearLayoutCompat) :
    PopupMenu(compatLinearLayout, R.layout.menu_novel_detail) {

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_vip_recharge)?.let { tvVipRecharge ->
            ClickHelper.singleClick(2000, tvVipRecharge) {
                dismiss()
                activity.startActivity(Intent(activity, BuyVipActivity::class.java))
            }
        }

        view.findViewById<TextView>(R.id.tv_report)?.let { tvReport ->
            ClickHelper.singleClick(2000, tvReport) {
                dismiss()
                activity.startActivity(Intent(activity, ReportActivity::class.java))
            }
        }
    }
}
