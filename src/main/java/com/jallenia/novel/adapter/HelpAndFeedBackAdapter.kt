/*
 * Builds an expandable help list from question and answer nodes, with one provider registered for
 * each. Each node maps to item type 1 or 2.
 */
package com.jallenia.novel.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.jallenia.novel.bean.HelpAndFeedBackAnswerBean
import com.jallenia.novel.bean.HelpAndFeedBackQuestionBean

import com.chad.library.adapter.base.entity.node.BaseNode

import app.ui.lists.HelpAnswerProvider
import app.ui.lists.HelpQuestionProvider

/**
 * The input is copied into a new ArrayList, so the adapter's list is separate from the caller's.
 */
class HelpAndFeedBackAdapter(mutableList: List<BaseNode>) : BaseNodeAdapter(ArrayList(mutableList)) {
    init {
        addNodeProvider(HelpQuestionProvider())
        addNodeProvider(HelpAnswerProvider())
    }

    /**
     * Questions map to 1. Answers and any other node type fall back to 2.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is HelpAndFeedBackAnswerBean -> {
                2
            }
            is HelpAndFeedBackQuestionBean -> {
                1
            }
            else -> 2
        }
    }
}
