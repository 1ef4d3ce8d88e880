/*
 * The top-level expandable node holds a title, an integer image value, and optional child nodes.
 */
package com.jallenia.novel.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class HelpAndFeedBackTitleBean(
    val title: String,
    val titleImage: Int,
    var childList: MutableList<BaseNode>? = null
) : BaseExpandNode() {
    /**
     * Returns childList as it is, so later edits to that list change what this node reports.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return childList
    }
}
