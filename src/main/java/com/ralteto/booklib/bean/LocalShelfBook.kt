/*
 * Holds a single book entry on the shelf, flagged as not a group.
 */
package com.ralteto.booklib.bean

/**
 * 文件名：LocalShelfBook
 * 描述：书架总数据-组、单独书本
 */
data class LocalShelfBook(
    var bookName: String,
    var coverImg: String,
    var bookID: Int, var finish: Int = 0,
    var haveRead: Int = 0, var recommend: Int = 0, var chapterName: String
) : LocalShelf(false) {
    /**
     * The setter discards writes, so isGroup stays false.
     */
    override var isGroup: Boolean
        get() = super.isGroup
        set(value) {}
}
