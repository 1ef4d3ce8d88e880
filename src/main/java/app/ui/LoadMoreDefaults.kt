/*
 * Keeps one DefaultLoadMoreViewBinder and returns that same instance to every caller.
 */
package app.ui

import app.loadmore.DefaultLoadMoreViewBinder

object LoadMoreDefaults {
    private val defaultView: DefaultLoadMoreViewBinder = DefaultLoadMoreViewBinder()
    fun getDefaultView(): DefaultLoadMoreViewBinder {
        return defaultView
    }

}
