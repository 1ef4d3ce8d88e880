package com.jallenia.novel.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode as a_2
import com.chad.library.adapter.base.entity.node.BaseNode as b_2

data class HelpAndFeedBackAnswerBean(
    val answer: String
) : a_2() {
    /**
     * Always returns null, so an answer is a leaf with no children.
     */
    override val childNode: MutableList<b_2>? get() {
        return null
    }
}
