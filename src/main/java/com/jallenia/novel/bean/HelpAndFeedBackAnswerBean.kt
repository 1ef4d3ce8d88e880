package com.jallenia.novel.bean

import f1.a_2
import f1.b_2

data class HelpAndFeedBackAnswerBean(
    val answer: String
) : a_2() {
    /**
     * Always returns null, so an answer is a leaf with no children.
     */
    override fun getChildNode(): List<b_2>? {
        return null
    }
}
