/*
 * Click handler that opens the login method chooser only when no user is logged in. For a user who
 * is already logged in, the click does nothing.
 */
package app.shelf

import android.view.View
import com.jallenia.novel.ui.activity.ChooseLoginMethodActivity
import com.jallenia.novel.ui.fragment.MineFragment
import user.UserSession

class MineLoginClickHandler(
    private val fragment: MineFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!UserSession.isLoggedIn(fragment.requireContext())) {
            ChooseLoginMethodActivity.startActivity(fragment.requireContext())
        }
    }
}
