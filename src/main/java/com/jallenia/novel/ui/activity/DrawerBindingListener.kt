/*
 * Keeps the catalog button marked as selected while the drawer is open and clears the mark once
 * the drawer closes, while slide and state changes are ignored.
 */
package com.jallenia.novel.ui.activity

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.jallenia.novel.databinding.ActivityReadBookBinding

class DrawerBindingListener(
    private val binding: ActivityReadBookBinding
) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        binding.llCatalog.isSelected = true
    }

    override fun onDrawerClosed(drawerView: View) {
        binding.llCatalog.isSelected = false
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
