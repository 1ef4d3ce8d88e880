/*
 * Holds a book's author, price text, brief and integer pay_status code.
 */
package com.jallenia.novel.bean

data class BookPriceData(
    val author: String,
    val price: String,
    val pay_status: Int,
    val brief: String,
)
