package com.jallenia.novel.view.weight.flow

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/** Lays the flow rows out again once the chips' show/hide animations have all ended. */
class LayoutTransitionListener(private val layout: BlobsFlowLayout) : LayoutTransition.TransitionListener {
    override fun startTransition(transition: LayoutTransition, container: ViewGroup?, view: View, transitionType: Int) {}

    override fun endTransition(transition: LayoutTransition, container: ViewGroup?, view: View, transitionType: Int) {
        if (!transition.isRunning) layout.requestLayout()
    }
}
