/*
 * Opens BuyVipActivity from the fragment on every click, without checking whether anyone is logged
 * in.
 */
package app.shelf

import android.content.Intent
import android.view.View
import com.jallenia.novel.ui.activity.BuyVipActivity
import com.jallenia.novel.ui.fragment.MineFragment

class MineVipClickHandler(
    private val fragment: MineFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.startActivity(Intent(fragment.requireContext(), BuyVipActivity::class.java))
    }
}
