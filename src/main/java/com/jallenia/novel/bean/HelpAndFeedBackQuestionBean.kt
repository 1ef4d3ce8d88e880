package com.jallenia.novel.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class HelpAndFeedBackQuestionBean(
    val question: String,
    var childList: MutableList<BaseNode>? = null
) : BaseExpandNode() {
    /** The form the help screen builds its questions in; a question starts folded. */
    constructor(questionTitle: String, questionAnswers: Collection<BaseNode>) : this(question = questionTitle, childList = questionAnswers.toMutableList()) { isExpanded = false }

    /**
     * Returns the mutable childList itself, and null until one is assigned.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return childList
    }
}
