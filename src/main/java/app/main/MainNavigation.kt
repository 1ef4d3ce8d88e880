package app.main

import android.view.MenuItem
import com.jallenia.novel.databinding.ActivityMainBinding
import com.jallenia.novel.ui.main.MainActivity

/** Switches the main pager to the page of the selected bottom navigation item. */
fun onMainNavigationItemSelected(activity: MainActivity, item: MenuItem): Boolean {
    // The five items map in order to pages 0 to 4, and any other item gives -1.
    val index = when (item.itemId) {
        2131232541 -> 0
        2131232542 -> 1
        2131232543 -> 2
        2131232544 -> 3
        2131232545 -> 4
        else -> -1
    }
    // The pager is left alone when it already shows that page, and the switch is not animated.
    if (index != -1 && (activity.binding as ActivityMainBinding).viewPager.currentItem != index) {
        (activity.binding as ActivityMainBinding).viewPager.setCurrentItem(index, false)
    }
    return index != -1
}
