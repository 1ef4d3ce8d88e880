/*
 * Pairs the catalogue entries with total, which is read as its own field and not counted from
 * list.
 */
package com.ralteto.booklib.bean

data class BookCatalogueData (
    val list:List<BookCatalogue>,
    val total:Int,
)
