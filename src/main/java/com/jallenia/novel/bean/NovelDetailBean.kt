/*
 * Groups a book with its chapter count, first chapter and GuessLike entries.
 */
package com.jallenia.novel.bean

data class NovelDetailBean(
    val book: Book,
    val chapter_count: Int,
    val first_chapter: FirstChapter,
    val guess_like: List<GuessLike>
)
