/*
 * A leaf node for the expandable help list, holding one answer string.
 */
package com.jallenia.novel.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class HelpAndFeedBackAnswerBean(
    val answer: String
) : BaseExpandNode() {
    /**
     * It is always null, so this node never holds child nodes.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
