/*
 * Holds one mutable image string, which defaults to the text default.
 */
package com.jallenia.novel.bean

data class FeedBackImageBean(
    var image:String = "default"
)
