package com.jallenia.novel.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode as a_2
import com.chad.library.adapter.base.entity.node.BaseNode as b_2

data class HelpAndFeedBackQuestionBean(
    val question: String,
    var childList: MutableList<b_2>? = null
) : a_2() {
    /** The form the help screen builds its questions in; a question starts folded. */
    constructor(questionTitle: String, questionAnswers: Collection<b_2>) : this(question = questionTitle, childList = questionAnswers.toMutableList()) { isExpanded = false }

    /**
     * Returns the mutable childList itself, and null until one is assigned.
     */
    override val childNode: MutableList<b_2>? get() {
        return childList
    }
}
