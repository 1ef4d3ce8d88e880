package listener

/** A list's item-click callback: BRVAH's own OnItemClickListener. */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
