package com.jallenia.novel.bean

import f1.a_2
import f1.b_2

data class HelpAndFeedBackQuestionBean(
    val question: String,
    var childList: MutableList<b_2>? = null
) : a_2() {
    /**
     * Returns the mutable childList itself, and null until one is assigned.
     */
    override fun getChildNode(): List<b_2>? {
        return childList
    }
}
