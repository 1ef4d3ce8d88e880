package app.loadmore

/** The default load-more row of BRVAH lists: the library's own SimpleLoadMoreView. */
typealias DefaultLoadMoreViewBinder = com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
