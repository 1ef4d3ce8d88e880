package com.jallenia.novel.ui.activity

object Contants {
    /** Name of the move dialog's entry that takes books out of their group back to the shelf (GroupDialog). */
    const val BASE_SHELF_GROUP = "从分组移至书架"
}
