/*
 * Holds a shelf group entry, flagged as a group.
 */
package com.ralteto.booklib.bean

/**
 * 文件名：LocalShelfGroup
 * 描述：书架总数据-组、单独书本
 */
data class LocalShelfGroup(
    var localId: Long, var groupNetId: Int,
    var groupName: String, var list: List<String>
) : LocalShelf(true) {
    /**
     * Writes are discarded, so isGroup stays true.
     */
    override var isGroup: Boolean
        get() = super.isGroup
        set(value) {}
}
