/*
 * Wraps a single integer id in an immutable value type.
 */
package com.jallenia.novel.bean

data class GroupNet(
    val id: Int
)
