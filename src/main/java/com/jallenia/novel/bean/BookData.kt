/*
 * Open base class whose overridable type property defaults to 0.
 */
package com.jallenia.novel.bean

open class BookData(
    open val type: Int = 0
)
