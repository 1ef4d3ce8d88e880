/*
 * Hides the store fragment's banner; GONE also gives up its layout space.
 */
package com.jallenia.novel.ui.fragment

import android.view.View

class HideBannerAction(val fragment: BookStoreFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.bannerLayout.visibility = View.GONE
    }
}
