/*
 * Describes one chapter entry by book, chapter and catalogue ids, with optional name, URL and
 * content, plus mutable selection, position and download flags.
 */
package com.jallenia.novel.bean

data class DrawerChapterBean(
    var id: Long = 0,
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var catalogueId: Int = 0,
    var chapterName: String? = null,
    var chapterUrl: String? = null,
    var content: String? = null,
    var select:Boolean = false,
    var position:Int = 0,
    var downloaded:Boolean = false
)
