package com.ralteto.booklib.bean

/**
 * 文件名：LocalShelf
 * 描述：书架总数据-组、单独书本
 */
open class LocalShelf(open var isGroup: Boolean, open var createTime: Long = 0)
