/*
 * Click handler for the gold entry on the mine screen. A user who is not logged in is sent to the
 * login method chooser, tagged with "mine_gold", and the early return keeps MineGoldActivity from
 * opening. A logged-in user goes straight to MineGoldActivity.
 */
package app.shelf

import android.content.Intent
import android.view.View
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.activity.MineGoldActivity
import com.jallenia.novel.ui.fragment.MineFragment
import user.UserSession

class MineGoldClickHandler(
    private val fragment: MineFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!UserSession.isLoggedIn(fragment.requireContext())) {
            ChooseLoginMethodActivity.startActivity(fragment.requireContext(), "mine_gold")
            return
        }
        fragment.startActivity(Intent(fragment.requireContext(), MineGoldActivity::class.java))
    }
}
