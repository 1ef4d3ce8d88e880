/*
 * Click handler for a reward view. When a reward is claimable, it launches ReceiveAllRewardsTask
 * in the fragment's scope; otherwise it moves MainActivity's view pager to page 0.
 */
package app.shelf

import android.view.View
import com.jallenia.novel.databinding.ActivityMainBinding
import com.jallenia.novel.ui.fragment.RewardFragment
import com.jallenia.novel.ui.main.MainActivity
import kotlinx.coroutines.launch

class RewardNavigateLambda(private val fragment: RewardFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        if (fragment.hasClaimableReward) {
            fragment.launch {
                ReceiveAllRewardsTask(fragment)
            }
        } else {
            // Any host activity other than MainActivity makes this cast throw.
            val mainActivity = fragment.requireActivity() as MainActivity
            (mainActivity.dataBinding as ActivityMainBinding).viewPager.setCurrentItem(0)
        }
    }
}
